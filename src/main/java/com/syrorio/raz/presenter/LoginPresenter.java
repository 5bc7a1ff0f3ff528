/*
 * Handles account flows for a RegisterView: login by email and password, login by token,
 * completing a profile, calling createKlass with a name, grade and term, loading bound-phone info,
 * and building a grade list. The network calls go through UserService. Each one shows loading,
 * then re-checks that the view is non-null in its success and error handlers before hiding loading
 * and reporting back. loadGrades makes no request: it fills GradeEntity lists locally and takes
 * their names.
 */
package com.syrorio.raz.presenter;

import android.text.TextUtils;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.RegisterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.GradeEntity;

public class LoginPresenter extends BasePresenter<RegisterView> {

    @Inject
    UserService userRepository;

    @Inject
    public LoginPresenter() {
    }



    /**
     * An empty or null nickname stops before any request, with a toast asking for a name.
     * Otherwise completeProfile's data goes to showComplete, and an error's message is shown and
     * logged.
     */
    public void updateProfile(String token, String nickname, int gradeId, int termId) {

        if (TextUtils.isEmpty(nickname)) {
            view.showToast("请输入姓名");
            return;
        }

        if (view == null) return;
        view.showLoading();

        disposables.add(userRepository
                .completeProfile(token, nickname, gradeId, termId)
                .subscribe(complete -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showComplete(complete.data);
                }, throwable -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * Adds grades 1 to 6 in order, each with its Chinese label, so each id equals its position
     * plus one.
     */
    private void addPrimaryGrades(ArrayList<GradeEntity> gradeList) {
        gradeList.add(new GradeEntity("一年级", 1));
        gradeList.add(new GradeEntity("二年级", 2));
        gradeList.add(new GradeEntity("三年级", 3));
        gradeList.add(new GradeEntity("四年级", 4));
        gradeList.add(new GradeEntity("五年级", 5));
        gradeList.add(new GradeEntity("六年级", 6));
    }

    /**
     * Uses the same name check as updateProfile. On success the response body is ignored and only
     * showEmptyGrades is called.
     */
    public void updateProfileGrade(String name,int gradeId,int termId){
        if (TextUtils.isEmpty(name)) {
            view.showToast("请输入姓名");
            return;
        }

        if (view == null) return;
        view.showLoading();

        disposables.add(userRepository
                .createKlass(name,gradeId,termId)
                .subscribe(complete -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showEmptyGrades();
                }, throwable -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));


    }

    /**
     * The phone data reaches the view only when both the response and its data are non-null.
     * Otherwise loading just hides.
     */
    public void loadBindPhone() {
        if (view == null) return;
        view.showLoading();

        disposables.add(userRepository
                .getBindPhoneInfo()
                .subscribe(phoneInfo -> {
                    if (view == null) return;
                    view.hideLoading();
                    if (phoneInfo !=null && phoneInfo.data!=null)
                    view.showBindPhone(phoneInfo.data);
                }, throwable -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * Continues the numbering from 7 to 12, so the two helpers together cover ids 1 to 12 with no
     * gaps.
     */
    private void addJuniorGrades(ArrayList<GradeEntity> gradeList) {
        gradeList.add(new GradeEntity("七年级", 7));
        gradeList.add(new GradeEntity("八年级", 8));
        gradeList.add(new GradeEntity("九年级", 9));
        gradeList.add(new GradeEntity("高一年级", 10));
        gradeList.add(new GradeEntity("高二年级", 11));
        gradeList.add(new GradeEntity("高三年级", 12));
    }



    /**
     * Grade 1 gives the six entries with ids 1 to 6, and grade 2 the six with ids 7 to 12. Any
     * other value, such as 0, gives all twelve in id order. Names are taken in the same order, so
     * grades.get(i) and gradeNames.get(i) describe the same entry.
     */
    public void loadGrades(int grade) {
        ArrayList<GradeEntity> grades = new ArrayList<>();
        ArrayList<String> gradesName = new ArrayList<>();

        switch (grade) {
            case 1: // 小学
                addPrimaryGrades(grades);
                break;
            case 2: // 中学
                addJuniorGrades(grades);
                break;
            default: // 全部年级
                addPrimaryGrades(grades);
                addJuniorGrades(grades);
                break;
        }

        // Extract grade names
        List<String> gradeNames = extractGradeNames(grades);
        view.showGrades(grades, gradeNames);
    }
    /**
     * When data is present, its expires_in is overwritten with 200 * 60 * 1000 = 12,000,000,
     * whatever the server sent, before the data reaches showLoginToken. A null response or null
     * data only hides loading.
     */
    public void login(String email, String password) {

        if (view == null) return;
        view.showLoading();
        disposables.add(userRepository.login(email, password)
                .subscribe(t -> {
                    if (view == null) return;
                    view.hideLoading();
                    if (t != null && t.data != null) {
                        t.data.expires_in = 200 * 60 * 1000;

                        view.showLoginToken(t.data);
                    }
                }, throwable -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * Non-null data goes to showRegisterToken. Errors show their message but, unlike login by
     * profile, are not logged.
     */
    public void loadUserToken(String token) {

        if (view == null) return;
        view.showLoading();
        disposables.add(userRepository.loginByToken(token)
                .subscribe(t -> {
                    if (view == null) return;
                    view.hideLoading();
                    if (t != null && t.data != null)
                        view.showRegisterToken(t.data);
                }, throwable -> {
                    if (view == null) return;
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * Copies each entity's name into a new list in iteration order. An empty input gives an empty
     * list.
     */
    private List<String> extractGradeNames(ArrayList<GradeEntity> gradeEntities) {
        List<String> gradeNames = new ArrayList<>();
        for (GradeEntity grade : gradeEntities) {
            gradeNames.add(grade.name);
        }
        return gradeNames;
    }

}
