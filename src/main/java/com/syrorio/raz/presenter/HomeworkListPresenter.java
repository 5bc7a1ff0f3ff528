/*
 * Loads subject and category lists from BookRepository and passes non-empty results to the
 * CatalogView on the main thread. Each request is added to the disposables from BasePresenter, and
 * every callback first checks view, so a reply that arrives while no view is attached is dropped.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.CatalogView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class HomeworkListPresenter extends BasePresenter<CatalogView> {

    /**
     * Set after construction by the factory or the members injector; null until then.
     */
    @Inject BookRepository dataManager;

    @Inject public HomeworkListPresenter() {
    }

    @Override
    public void attachView(@NonNull CatalogView view) {
        super.attachView(view);
    }

    /**
     * 加载学科列表
     */
    public void loadCourses(){
        // Returns with no request while no view is attached; unlike loadRecords, this method never
        // calls showLoading and only hides loading when a reply or an error arrives.
        if(view==null){return;}

        this.disposables.add(dataManager.getSubjectList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(subjectHomeworkResultEntity -> {
                    if(view==null){
                        return;
                    }
                    ((CatalogView)view).hideLoading();
                    // A null or empty subject list leaves the view as it was, apart from loading
                    // being hidden.
                    if(subjectHomeworkResultEntity.data!=null&&subjectHomeworkResultEntity.data.size()>0){
                        ((CatalogView)view).showSubjects(subjectHomeworkResultEntity.data);
                    }
                },throwable -> {
                    if(view==null){
                        return;
                    }
                    ((CatalogView)view).hideLoading();
                    ((CatalogView)view).showToast(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * 加载分类列表
     */
    public void loadRecords() {
        if (view == null) {
            return;
        }

        view.showLoading();

        this.disposables.add(dataManager.getCatList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(deptResultEntity -> {
                    if(view==null)
                        return;
                    // On success, categories go to showCats with no hideLoading call; only the
                    // error path below hides loading.
                    if (deptResultEntity.data != null && deptResultEntity.data.size() > 0) {
                        ((CatalogView) view).showCats(deptResultEntity.data);
                    }
                }, throwable -> {
                    if(view==null)
                        return;
                    ((CatalogView)view).hideLoading();
                    ((CatalogView)view).showMessage(throwable.getMessage());
                    // Errors are shown through showMessage here but through showToast in
                    // loadCourses; both are logged.
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
