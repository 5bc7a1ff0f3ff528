/*
 * Fetches the C2B dialog, student info, score info and a token login through UserService, and
 * passes each result to the attached UserInfoCallback view. Each request's subscription goes into
 * the inherited disposables container, as do the three RxBus subscriptions registered in
 * attachView. Handlers read the view field when they run; loadC2BDialog and loginWithBindNum
 * return early if no view is attached. The loading flag stops loadC2BDialog from starting a second
 * request while one is still running.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import app.util.RxBus;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.UserInfoCallback;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.util.event.QuizUpdateEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.C2BDialogEntity;

public class C2BDialogPresenter extends BasePresenter<UserInfoCallback> {
    /**
     * Set when a C2B request starts and cleared in both the success and error handlers; while it
     * is true, further loadC2BDialog calls do nothing.
     */
    private boolean loading = false;

    @Inject
    UserService userRepository;
    @Inject
    NotificationApi scoreRepository;
    @Inject
    LocalStore studentRepository;

    @Inject
    public C2BDialogPresenter() {
    }

    /**
     * 获取 C2B 对话框数据
     */
    public void loadC2BDialog() {
        // Skips the call if a request is already running or there is no view to show the result.
        if (loading || view == null) {
            return;
        }
        loading = true;
        disposables.add(userRepository.getC2BDialog()
                .subscribe(
                        ResultEntity -> {
                            // A response with null data shows nothing, but the flag is still
                            // cleared below so that a later call can try again.
                            if (ResultEntity.data != null) {
                                view.showDialog(ResultEntity.data);
                            }
                            loading = false;
                        },
                        throwable -> {
                            // On failure the view still gets a showDialog call, with null; the
                            // cast gives that null the C2BDialogEntity type.
                            view.showDialog((C2BDialogEntity) null);
                            loading = false;
                        }));
    }

    public void loadStudentInfo() {
        disposables.add(userRepository.getStudentInfo()
                .subscribe(
                        ResultEntity -> {
                            // A valid student is stored through SessionManager with the local
                            // store before the view shows it. A null result, null data or an error
                            // all show the empty hint instead.
                            if (ResultEntity != null && ResultEntity.data != null) {
                                SessionManager.bindStudent(ResultEntity.data, studentRepository);
                                view.showStudent(ResultEntity.data);
                            } else {
                                view.showEmptyHint();
                            }

                        },
                        throwable -> {
                            view.showEmptyHint();
                            LogUtils.logWarning(throwable.getMessage());
                        }));
    }

    public void loginWithBindNum(String phone) {
        if (view == null) {
            return;
        }
        // The loading state is hidden in both handlers. Data is shown only when the result and its
        // data are non-null, and errors pass the throwable's message to the view.
        view.showLoading();
        disposables.add(userRepository.loginByToken(phone)
                .subscribe(
                        accountEntityRestResult -> {
                            view.hideLoading();
                            if (accountEntityRestResult != null && accountEntityRestResult.data != null) {
                                view.showUserToken(accountEntityRestResult.data);
                            }
                        },
                        throwable -> {
                            view.hideLoading();
                            view.showError(throwable.getMessage());
                        }));
    }

    public void loadScoreInfo(int type, final boolean isLoading) {
        // isLoading decides whether this call drives the loading indicator; the handlers hide it
        // only when it was shown here.
        if (isLoading) {
            view.showLoading();
        }
        disposables.add(userRepository.getScoreInfo(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidRestResult -> {
                            // The empty hint is shown first on success as well, and score data
                            // follows only when present.
                            view.showEmptyHint();
                            if (isLoading) {
                                view.hideLoading();
                            }
                            if (voidRestResult.data != null) {
                                view.showScore(voidRestResult.data);
                            }
                        },
                        throwable -> {
                            view.showEmptyHint();
                            if (isLoading) {
                                view.hideLoading();
                            }
                            view.showError(throwable.getMessage());
                        }));
    }

    @Override
    public void attachView(@NonNull UserInfoCallback userInfoView) {
        super.attachView(userInfoView);
        // These subscriptions call the view passed to this method, not the view field.
        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class)
                .subscribe(phoneBindEvent -> userInfoView.showLogout()));

        disposables.add(RxBus.getInstance().toObservable(QuizUpdateEvent.class)
                .subscribe(phoneBindEvent -> userInfoView.showNetworkError()));

        // An account change reloads the student info through loadStudentInfo.
        disposables.add(RxBus.getInstance().toObservable(AccountChangedEvent.class)
                .subscribe(bindPhoneEvent -> loadStudentInfo()));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
