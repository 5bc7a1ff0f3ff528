/*
 * Presenter for switching the logged-in account. It logs in with a phone number and captcha
 * through UserService and reports the token data, or a failure message, to a VerificationView.
 * While a view is attached, it also passes each VerifiedEvent from the bus to onVerified on the
 * main thread. detachView clears every tracked subscription before handing over to the base class.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.VerificationView;
import com.syrorio.raz.util.event.VerifiedEvent;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class LoginSwitchPresenter extends BasePresenter<VerificationView> {

    @Inject
    UserService userRepository;

    @Inject
    LoginSwitchPresenter() {

    }

    @Override
    public void attachView(@NonNull VerificationView view) {
        super.attachView(view);
        disposables.add(RxBus.getInstance()
                .toObservable(VerifiedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifiedEvent -> {
                    view.onVerified();
                }));
    }

    /**
     * 切换账号
     */
    public void switchAccount(String phone, String captcha) {
        view.showLoading();
        // No observeOn is applied here, so the callbacks run on whatever thread the login
        // observable emits on.
        disposables.add(userRepository.login(phone, captcha)
                .subscribe(userTokenResultEntity -> {
                    view.hideLoading();
                    if (userTokenResultEntity.data != null) {
                        // The returned expiry is overwritten with 200 * 60 * 1000 = 12,000,000
                        // before the view receives the data.
                        userTokenResultEntity.data.expires_in = 200 * 60 * 1000;
                        view.showUserInfo(userTokenResultEntity.data);
                    } else {
                        view.showMessage("切换账号失败");
                    }

                }, throwable -> {
                    view.hideLoading();
                    String reason;
                    // A null or empty throwable message falls back to the same fixed failure text
                    // used when data is null.
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        reason = throwable.getMessage();
                    } else
                        reason = "切换账号失败";
                    view.showMessage(reason);
                }));
    }

    @Override
    public void detachView() {
        // Clearing here disposes the VerifiedEvent subscription and any pending login, so no
        // callback reaches a detached view.
        disposables.clear();
        super.detachView();
    }
}
