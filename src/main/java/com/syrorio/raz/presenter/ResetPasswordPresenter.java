/*
 * Presenter that requests an SMS code and checks a phone-and-code pair through UserService. It
 * reports each outcome to a ToggleView as a boolean plus a message.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.api.service.base.ThrowableResult;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.ToggleView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class ResetPasswordPresenter extends BasePresenter<ToggleView> {

    @Inject
    UserService userRepository;

    @Inject
    public ResetPasswordPresenter() {

    }

    public void requestReset(String phone) {
        // The success callback is empty, so only errors produce feedback on the view.
        disposables.add(userRepository.sendRegisterSms(phone)
                .subscribe(registerEntity -> {
                }, throwable -> {
                 LogUtils.logWarning(throwable.getMessage());
                    // The throwable is cast to ThrowableResult. A status equal to 1024 reports
                    // true with the message; any other status reports false.
                    if(((ThrowableResult)throwable).getStatus()==1024){
                        view.showEnableResult(true,throwable.getMessage());
                    }else {
                        view.showEnableResult(false,throwable.getMessage());
                    }
                }));
    }

    public void resetPassword(String phone, String code) {
        view.showLoading();
        disposables.add(userRepository.checkCaptcha(phone, code)
                .subscribe(resetPasswordEntity -> {
                    view.hideLoading();
                    // A successful check passes true and a null message. A failed check passes
                    // false with the throwable's message, then logs it.
                    view.showDisableResult(true,null);
                }, throwable -> {
                    view.hideLoading();
                    view.showDisableResult(false,throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }
}
