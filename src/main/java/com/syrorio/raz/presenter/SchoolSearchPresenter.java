/*
 * Walks a SchoolView through choosing a school, fetching stage lists, region lists and the schools
 * of one stage from UserService. Each load shows loading, then either the empty page, or content
 * plus the data, or an error layout. Only loadSchoolsByCode keeps its result, in allSchools, and
 * filterSchools narrows that cached list locally without another request.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.SchoolView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.SchoolEntity;

public class SchoolSearchPresenter extends BasePresenter<SchoolView> {

    @Inject UserService userRepository;

    /**
     * Cache of the last school list from loadSchoolsByCode, read by filterSchools; it starts
     * empty, so filtering before any load shows an empty list.
     */
    private List<SchoolEntity> allSchools = new ArrayList<>();
    /**
     * Reused buffer for filter results: it is cleared on each filter call and passed to the view
     * as the same object, so the view holds a list that the next filter call clears and refills.
     */
    private List<SchoolEntity> filteredSchools = new ArrayList<>();

    @Inject
    public SchoolSearchPresenter() {
    }

    /**
     * 根据地域查询学校
     * @param province  省
     * @param city      市
     */
    public void loadSchoolsByRegion(String province,String city){

        view.showLoading();

        // The data goes to showAreas; unlike loadSchools, an error here also shows a toast.
        this.disposables.add(userRepository.getAreaList(province,city)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(result.data==null||result.data.size()<=0){
                        // 为空结果时，显示空页面
                        view.showEmpty();
                    }else{
                        view.showContent();
                        view.showAreas(result.data);
                    }
                },throwable -> {
                    view.showToast(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                    // 显示错误信息布局
                    view.showError();
                }));
    }


    /**
     * 查询学段为主地域列表
     */
    public void loadSchools(){
        view.showLoading();
        // Takes no filter and shows the result through showRegions, the same view method that
        // loadSchoolsByName uses.
        this.disposables.add(userRepository.getTermList()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(regionEntityValResult -> {
                    if(regionEntityValResult.data==null||regionEntityValResult.data.size()<=0){
                        // 为空结果时，显示空页面
                        view.showEmpty();
                    }else{
                        view.showContent();
                        view.showRegions(regionEntityValResult.data);
                    }
                },throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    // 显示错误信息布局
                    view.showError();
                }));
    }

    public void loadSchoolsByName(String TermName){
        view.showLoading();
        // Same flow as loadSchools, but the list is requested for the given name, and its errors
        // also raise a toast.
        this.disposables.add(userRepository.getTermListByGrade(TermName)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(regionEntityValResult -> {
                    if(regionEntityValResult.data==null||regionEntityValResult.data.size()<=0){
                        // 为空结果时，显示空页面
                        view.showEmpty();
                    }else{
                        view.showContent();
                        view.showRegions(regionEntityValResult.data);
                    }
                },throwable -> {
                    view.showToast(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                    // 显示错误信息布局
                    view.showError();
                }));
    }


    /**
     * 根据学段查学校
     * @param ID 学段ID
     */
    public void loadSchoolsByCode(int ID){
        view.showLoading();
        this.disposables.add(userRepository.getSchoolList(ID)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Cleared before the empty check, so a null or empty reply leaves the cache
                    // empty and a later filter finds nothing; a failed request leaves the previous
                    // cache in place.
                    allSchools.clear();
                    if(result.data==null||result.data.size()<=0){
                        // 为空结果时，显示空页面
                        view.showEmpty();

                    }else{
                        view.showContent();
                        view.showAreaEmpty();
                        view.showSchoolsOnly(result.data);
                        allSchools.addAll(result.data);
                    }
                },throwable -> {
                    view.showToast(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                    // 显示错误信息布局
                    view.showError();
                }));
    }


    /**
     * 根据关键字展示相关学校
     * @param keyWords  搜索关键词
     */
    public void filterSchools(String keyWords){
        filteredSchools.clear();

        // Example: with cached names "North High" and "Northwest School", keyWords "west" keeps
        // only the second and calls showSchools(list, true), while an empty string shows the whole
        // cache with false; String.contains makes the match a case-sensitive substring test.
        if(keyWords.length()>0){

            for (SchoolEntity school:allSchools) {
                if(school.schoolname.contains(keyWords))
                    filteredSchools.add(school);
            }
            view.showSchools(filteredSchools,true);
        }else{
            view.showSchools(allSchools,false);
        }

    }
}
