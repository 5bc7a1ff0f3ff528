/*
 * Drives a LoginViewCallback through three remote calls on UserService, each built the same way.
 * Each one returns early if no view is attached, shows loading and observes results on the main
 * thread. On success or failure it hides loading and reports the outcome to the view. Every
 * subscription goes into the inherited disposables set, and each request callback checks view
 * again because it may be detached while the request is in flight. attachView also listens for
 * PhoneBindEvent on RxBus and shows the login prompt when one arrives.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.view.LoginViewCallback;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class AvatarPresenter extends BasePresenter<LoginViewCallback> {
    @Inject
    UserService repository;

    @Inject
    public AvatarPresenter() {
    }

    public void uploadAvatar(String path) {
        // With no attached view there is nothing to report to, so no request is started.
        if (view == null) {
            return;
        }

        view.showLoading();
        // The path string goes to signOut unchanged; the success value is ignored and only loading
        // and hint states change.
        disposables.add(repository.signOut(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultActivation -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.hideHint();
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                    view.showToast("更新头像失败：" + throwable.getMessage());
                }));
    }

    @Override
    public void attachView(@NonNull LoginViewCallback view) {
        super.attachView(view);
        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class)
                .subscribe(event -> {
                    // Inside this lambda, view names the attachView parameter, not the presenter's
                    // field.
                    if (view != null) {
                        view.showLoginPrompt();
                    }
                }));
    }

    public void followUser(int klass_id) {
        if (view == null) {
            return;
        }
        view.showLoading();

        // selectBook receives the int id; success sets the view's loading flag to true and failure
        // sets it to false, so the flag ends up reflecting the outcome.
        disposables.add(repository.selectBook(klass_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultActivation -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.setLoading(true);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                    view.setLoading(false);
                }));
    }

    /**
     * Here the id is a String passed to getKlassStatus, and the outcome is reported through
     * setRefreshing: true on success, false on failure.
     */
    public void unfollowUser(String klass_id) {
        if (view == null) {
            return;
        }
        view.showLoading();

        disposables.add(repository.getKlassStatus(klass_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.setRefreshing(true);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                    view.setRefreshing(false);
                }));
    }
}
