/*
 * Checks two password fields, then sends the account and the trimmed password through
 * UserService.loginByPassword. A PlaybackView is shown the loading state and the outcome.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.PlaybackView;
import com.syrorio.raz.util.InputValidator;

import javax.inject.Inject;

public class PasswordPresenter extends BasePresenter<PlaybackView> {

    @Inject
    UserService accountRepository;

    @Inject
    public PasswordPresenter(UserService accountRepository) {
        this.accountRepository = accountRepository;
    }


    public void resetPassword(String account, PasswordEditText password, PasswordEditText confirmPassword) {
        // Nothing is sent unless InputValidator accepts the view and both fields. Only the first
        // field's trimmed text goes to the service.
        if (InputValidator.validateResetPassword(view, password, confirmPassword)) {
            view.showLoading();
            disposables.add(accountRepository.loginByPassword(account, password.getText().toString().trim())
                    .subscribe(
                            accountEntityRestResult -> {
                                view.hideLoading();
                                // Any non-null response counts as success and triggers showStop.
                                // On error the message is shown before the loading state is
                                // hidden.
                                if (accountEntityRestResult != null) {
                                    view.showStop();
                                }
                            },
                            throwable -> {
                                view.showError(throwable.getMessage());
                                view.hideLoading();
                            }));
        }
    }

    @Override
    public void attachView(@NonNull PlaybackView playbackView) {
        super.attachView(playbackView);

    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
