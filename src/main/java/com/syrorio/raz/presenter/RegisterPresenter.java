/*
 * Backs a LoginView for sign-up. sendVerifyCode requests an SMS code, and register checks the
 * phone, code and password locally before calling registerUser on UserService. Results come back
 * as toasts, login errors or a login result, and every subscription goes into disposables.
 */
package com.syrorio.raz.presenter;

import android.text.TextUtils;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.LoginView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.InputValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Presenter for the register screen
 */

public class RegisterPresenter extends BasePresenter<LoginView> {

    @Inject
    UserService userRepository;

    @Inject
    public RegisterPresenter() {
    }

    /**
     * Success only toasts that the code was sent. Failure passes its message to showLoginError and
     * logs it.
     */
    public void sendVerifyCode(String phone) {
        disposables.add(
                userRepository.sendResetSms(phone)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> view.showToast("验证码发送成功"), throwable -> {
                    view.showLoginError(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * The checks run in the order phone, code, password and stop at the first failure.
     * validatePassword receives the view and returns whether to go on, and nothing more is shown
     * here when it fails. On success the returned data goes to showLoginResult with true and null.
     */
    public void register(String account, String code, String password,String nickname) {
        if (!InputValidator.isValidPhone(account)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.showToast("请输入验证码");
            return;
        }
        if (!InputValidator.validatePassword(view, password))
            return;

        view.showLoading();

        disposables.add(userRepository.registerUser(account, password, code,nickname)
                .subscribe(t -> {
                    view.hideLoading();
                    view.showToast("注册成功");
                    view.showLoginResult(t.data, true, null);
                }, throwable -> {
                    view.hideLoading();
                    view.showToast(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

}
