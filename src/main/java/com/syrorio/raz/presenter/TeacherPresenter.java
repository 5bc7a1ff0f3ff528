/*
 * Loads one teacher's details from UserService and reports them to a TeacherView through a single
 * showTeacher(success, error, data) call. Loading is shown first, and both callbacks return early
 * when no view is attached before hiding loading.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.TeacherView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class TeacherPresenter extends BasePresenter<TeacherView>{

    @Inject UserService teacherRepository;

    @Inject
    public TeacherPresenter(){
        
    }

    public void loadTeacher(String teacherId){
        if(view==null){
            return;
        }

        view.showLoading();

        this.disposables.add(teacherRepository.getTeacherInfo(teacherId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ter->{
                    if(view==null){
                        return;
                    }

                    view.hideLoading();
                    // On success the error argument is null; on failure, below, the data argument
                    // is null instead.
                    view.showTeacher(true,null,ter.data);
                },throwable -> {
                    if(view==null){
                        return;
                    }
                    view.hideLoading();
                    view.showTeacher(false,throwable.getMessage(),null);
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }
}
