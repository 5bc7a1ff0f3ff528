/*
 * Presenter that checks a phone number, then sends account, captcha and password through
 * UserService and reports the outcome to a FeedbackView on the main thread.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.FeedbackView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.InputValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ChangePasswordPresenter extends BasePresenter<FeedbackView> {

    @Inject
    UserService userRepository;

    @Inject
    public ChangePasswordPresenter() {

    }

    public void submitFeedback(String account, String captcha ,String pwd) {
        // An invalid phone makes the method call showSubmitting and return early, so no request is
        // sent.
        if(!InputValidator.isValidPhone(account)) {
            view.showSubmitting();
            return;
        }
       // Both the success and error callbacks call hideLoading, which balances this showLoading.
       view.showLoading();
       // On error, the throwable's message is logged and passed to the view unchanged.
       disposables.add(userRepository.submitFeedback(account, captcha,pwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.hideLoading();
                    view.showSubmitted();
                }, throwable -> {
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                    view.showFeedbackError(throwable.getMessage());
                }));
    }
}
