/*
 * Presenter that checks three password fields and, if they pass, sends a password change through
 * UserService. It reports progress and result to a RecordControlView on the main thread.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.RecordControlView;
import com.syrorio.raz.util.InputValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class RegisterPresenter2 extends BasePresenter<RecordControlView> {

    @Inject
    UserService userRepository;

    @Inject
    public RegisterPresenter2(UserService userRepository) {
        this.userRepository = userRepository;
    }

    public void submitForm(PasswordEditText newPassword, PasswordEditText newPasswordRepeat,PasswordEditText oldPassword){
        // The validator also receives the view. On a false result the method returns without
        // showing loading or sending anything.
        if (!InputValidator.validateSetPassword(view,newPasswordRepeat, newPassword,oldPassword)) {
            return;
        }
        view.showLoading();
        // Both texts are trimmed before sending, so leading and trailing spaces are not sent. The
        // old-password field is used only in validation.
        disposables.add(userRepository.changePassword(newPassword.getText().toString().trim(), newPasswordRepeat.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoading();
                    // A null result hides loading without calling showRecordStop.
                    if (result != null) {
                        view.showRecordStop();
                    }
                },throwable -> {
                    // On error, the message is shown before hideLoading, the reverse of the
                    // success branch's order.
                    view.showMessage(throwable.getMessage());
                    view.hideLoading();
                }));
    }


    @Override
    public void attachView(@NonNull RecordControlView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
