/*
 * Drives the home screen. It fetches action dialogs, student info, the unread notification count,
 * home info and a token login, and forwards each result to the attached HomeView. loadStudent also
 * binds the student through SessionManager and saves the username in UserPrefs. checkUpdate runs a
 * version check through UpdateClient and registers loadStudent as its start and finish callbacks;
 * it also calls loadStudent on error or when the result does not parse. attachView adds RxBus
 * listeners for phone-bind and event messages, and every subscription goes into the shared
 * disposables collection.
 */
package com.syrorio.raz.presenter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.HomeView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.EventMessage;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.util.json.gson.GsonUtils;
import com.syrorio.raz.util.update.UpdateClient;
import com.syrorio.raz.util.update.UpdateRequest;

import com.syrorio.raz.util.AppState;
import app.util.RxBus;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.ClientUpgrade;

public class HomePresenter extends BasePresenter<HomeView> {

    @Inject
    BookRepository readingApi;
    @Inject
    UserService homeApi;
    @Inject
    EventRepository configApi;
    @Inject
    UserPrefs prefs;
    @Inject
    LocalStore studentDao;
    @Inject
    NotificationApi notificationApi;

    @Inject
    public HomePresenter() {
    }

    /**
     * showSignIn is called whether the dialog request succeeds or fails. On failure the home
     * screen shows its empty state instead of dialogs. Both callbacks return early once the view
     * has been detached.
     */
    public void loadHomeDialogs() {
        disposables.add(homeApi.getHomeActionDialogs()
                .subscribe(resultEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.showSignIn();
                    view.showActionDialogs(resultEntity.data);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showSignIn();
                    view.showHomeEmpty();
                }));
    }

    /**
     * Hides loading and calls showSignIn before checking the payload. A null result or null data
     * therefore still clears the loading state, but it skips binding and display.
     */
    public void loadStudent() {
        disposables.add(homeApi.getStudentInfo()
                .subscribe(resultEntity -> {
                    view.hideLoading();
                    view.showSignIn();
                    if (resultEntity == null || resultEntity.data == null) {
                        return;
                    }
                    // The student is bound to the session and local store first. After that the
                    // username is saved as the user id and the view is refreshed and shown the
                    // student.
                    SessionManager.bindStudent(resultEntity.data, studentDao);
                    prefs.setUserId(resultEntity.data.username);
                    view.showRefresh();
                    view.showStudent(resultEntity.data);
                }, throwable -> {
                    // On failure the screen falls back to its empty state and the event area is
                    // hidden, after which the message is logged.
                    view.showSignIn();
                    view.hideLoading();
                    view.showHomeEmpty();
                    view.hideEvent();
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * The RxBus subscriptions are added after the base class attaches the view. Every
     * PhoneBindEvent, whatever its bound or account fields hold, redraws SessionManager's current
     * student. Each EventMessage hands its event to showEvent. Both listeners call the mvpView
     * captured here rather than the view field.
     */
    @Override
    public void attachView(@NonNull HomeView mvpView) {
        super.attachView(mvpView);
        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class)
                .subscribe(event -> {
                    if (event.bound) {
                        mvpView.showStudent(SessionManager.getCurrentStudent());
                    } else {
                        if (event.account != null && event.account.changed) {
                            mvpView.showStudent(SessionManager.getCurrentStudent());
                        } else {
                            mvpView.showStudent(SessionManager.getCurrentStudent());
                        }
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(message -> mvpView.showEvent(message.event)));
    }

    /**
     * The count reaches the view only when the response carries data.
     */
    public void loadUnreadCount(String userId) {
        disposables.add(notificationApi.getUnreadCount(userId)
                .subscribe(resultEntity -> {
                    if (resultEntity.data != null) {
                        view.showUnread(resultEntity.data.count);
                    }
                }, throwable -> {
                    // 获取失败时忽略，不提示错误信息
                }));
    }

    /**
     * Returns at once when AppState.skipUpdate is set, so neither the update check nor loadStudent
     * runs.
     */
    public void checkUpdate(Context context) {
        if (AppState.skipUpdate) {
            return;
        }
        view.showLoading();

        UpdateClient.with(context)
                .request("https://service.example/api/student/v1/util/version-info", prefs.getToken())
                .setCancelable(true)
                .setRequestCode(110)
                .onStart((UpdateRequest.StartCallback) this::loadStudent)
                .onFinish((UpdateRequest.FinishCallback) this::loadStudent)
                .parse(result -> {
                    ClientUpgrade upgrade = GsonUtils.fromJson(result, ClientUpgrade.class);
                    if (upgrade != null) {
                        // hasUpdate is true only when the server's android_version is greater than
                        // the fixed constant compared here. A value equal to that constant, for
                        // example, gives false. updateData is then called on the data filled in
                        // this way.
                        upgrade.data.hasUpdate = 202002210 < upgrade.data.android_version;
                        upgrade.data.updateData();
                    } else {
                        // When GsonUtils cannot produce a ClientUpgrade, the parser gets null. The
                        // student is then loaded directly and the parser returns null.
                        loadStudent();
                    }
                    return upgrade == null ? null : upgrade.data;
                })
                .onError((UpdateRequest.ErrorCallback) resultEntity -> {
                    // Errors with code 1002 are not shown as messages. Every error, including that
                    // code, still ends with loadStudent.
                    if (resultEntity.code != 1002) {
                        if (view != null) {
                            view.showMessage(resultEntity.getMessage());
                        }
                    }
                    loadStudent();
                })
                .start();
    }

    /**
     * Only non-null data reaches the view; failures are only logged, and the screen is left
     * unchanged.
     */
    public void loadHomeInfo() {
        disposables.add(homeApi.getHomeInfo()
                .subscribe(resultEntity -> {
                    if (resultEntity.data != null) {
                        view.showHomeInfo(resultEntity.data);
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * Skips the request when no view is attached. The token result is shown only when both the
     * response and its data are non-null, and on error the message is shown after loading is
     * hidden.
     */
    public void loadUserToken(String deviceId) {
        if (view == null) {
            return;
        }
        view.showLoading();
        disposables.add(homeApi.loginByToken(deviceId)
                .subscribe(studentInfoResultEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    if (studentInfoResultEntity != null && studentInfoResultEntity.data != null) {
                        view.showUserToken(studentInfoResultEntity.data);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
