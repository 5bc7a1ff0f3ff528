/*
 * Sends an SMS code to a phone number through UserService, then submits that number with the
 * received code to change the phone. Outcomes are reported to a DeleteView.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.DeleteView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SmsCodePresenter extends BasePresenter<DeleteView> {

  @Inject
  UserService repository;

  @Inject
  public SmsCodePresenter() {
  }


  public void sendSmsCode(String mobile) {
    // A successful send produces no view call; only failures reach the view, through
    // showDeleteMessage, and they are also logged.
    disposables.add(
        repository.sendResetSms(mobile)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                user -> {
                },
                err -> {
                  view.showDeleteMessage(err.getMessage());
                  LogUtils.logWarning(err.getMessage());
                }
        )
    );
  }

  public void verifyCode(String mobile, String smsCode) {
    view.showLoading();
    // The loader is hidden on both outcomes. Success reports true with a null message, and failure
    // reports false with the error text.
    disposables.add(
            repository.changePhone(mobile, smsCode)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            resultEntity -> {
                              view.hideLoading();
                              view.showDeleteResult(true, null);
                            },
                            err -> {
                              view.hideLoading();
                              view.showDeleteResult(false, err.getMessage());
                              LogUtils.logWarning(err.getMessage());
                            }
                    )
    );
  }
}
