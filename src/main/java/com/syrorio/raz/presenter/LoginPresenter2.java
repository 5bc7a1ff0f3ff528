/*
 * Drives a login screen: login reads phone and password from the inputs, validates them unless the
 * channel value from app metadata matches one string, and asks UserService to log in, while
 * guestLogin logs in with no credentials. Results go to the BindCallback view through showUser and
 * failures through showMessage. While a view is attached, an EventCloseLogin posted on RxBus makes
 * that view show sign-out.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;
import android.widget.EditText;

import app.util.RxBus;

import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.BindCallback;
import com.syrorio.raz.util.InputValidator;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ServiceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.EventCloseLogin;

public class LoginPresenter2 extends BasePresenter<BindCallback>{
    @Inject UserService userRepository;

    @Inject public LoginPresenter2() {

    }

    @Override
    public void attachView(@NonNull BindCallback view) {
        super.attachView(view);
        // The lambda captures the view passed in here rather than reading the field, and the
        // subscription is added to disposables alongside the login requests.
        this.disposables.add(RxBus.getInstance().toObservable(EventCloseLogin.class)
                .subscribe(event->view.showSignOut()));
    }

    public void login(PhoneEditText phoneInput, EditText passwordInput){
        // The phone text comes from getNonSeparatorText rather than getText; both values are
        // trimmed before use.
        String phone = phoneInput.getNonSeparatorText().trim();
        String password = passwordInput.getText().toString().trim();
        //输入验证
        String channleID = ServiceUtils.getMetaDataValue("UMENG_CHANNEL");
        // For any other channel value, including null, a failed validation ends the call before
        // loading is shown or a request is made.
        if (!"raz_ZHJY".equals(channleID)){
            if (!InputValidator.validateLoginForm(view,phoneInput,passwordInput))return;
        }
        //登录
        view.showLoading();

        this.disposables.add(userRepository.login(phone,password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    if(view!=null){
                        view.hideLoading();
                    }
                    if(userEntity!=null&&userEntity.data!=null){
                        // The expiry in the returned user data is overwritten with a fixed value
                        // before the view receives it.
                        userEntity.data.expires_in=12000000L;
                        view.showUser(userEntity.data);
                    }
                },throwable -> {
                    if(view!=null) {
                        view.hideLoading();
                    }
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));

    }


    /** 游客登录：不需要账号密码 */
    public void guestLogin() {
        view.showLoading();
        // No observeOn is applied here, unlike login, so both callbacks run on whatever thread the
        // repository's stream emits on.
        this.disposables.add(userRepository.guestLogin()
                .subscribe(userEntity -> {
                    view.hideLoading();
                    if (userEntity != null && userEntity.data != null) {
                        view.showUser(userEntity.data);
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    @Override public void detachView() {
        super.detachView();
    }

}
