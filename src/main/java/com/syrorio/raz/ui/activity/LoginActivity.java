/*
 * Signs a user in with phone and password through LoginPresenter2, which answers through the
 * BindCallback methods: showBindSuccess for a bad account entry, showSignOut for a wrong password
 * and showUser on success. showUser stores the session and phone in the injected managers, then
 * replaces this screen with MainActivity.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ObservableScrollView;
import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.presenter.LoginPresenter2;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.view.BindCallback;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.UserToken;

/**
 * 登录页：手机号（或学号）+ 密码登录
 */
public class LoginActivity extends BaseLoadingActivity implements BindCallback {

    ImageView ivLoginBg;
    ObservableScrollView scLogin;
    PhoneEditText etPhone;
    PasswordEditText etPassword;

    @Inject
    SessionManager tokenManager;
    @Inject
    UserPrefs userManager;
    @Inject
    LoginPresenter2 loginPresenter;
    @Inject
    EventTracker analytics;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so back from the login screen cannot return
        // to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_login;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        loginPresenter.attachView(this);
        // Prefills the phone number saved by the last successful login.
        etPhone.setText(userManager.getPhone());
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                analytics.reportEvent(context, "登录--点击登录");
                // The presenter receives the two edit views and reads their contents itself.
                loginPresenter.login(etPhone, etPassword);
                break;
            case R.id.tvForget:
                ForgetPwdValidateActivity.start(context);
                break;
            case R.id.tvLoginFAQ:
                WebActivity.start(context, "https://app.example/static/faq/student.html");
                break;
            case R.id.tvVisitor:
                loginPresenter.guestLogin();
                break;
            case R.id.tvUserRule:
                WebActivity.start(context, "https://app.example/static/agreement/student_app.html");
                break;
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /** 账号格式不对 */
    @Override
    public void showBindSuccess() {
        // Separators are removed and the text trimmed; an empty result gives phone_empty,
        // otherwise phone_err.
        boolean empty = TextUtils.isEmpty(etPhone.getNonSeparatorText().trim());
        showMessage(getString(empty ? R.string.phone_empty : R.string.phone_err));
        etPhone.requestFocus();
    }

    @Override
    public void showBindFailed() {
    }

    /** 密码不对 */
    @Override
    public void showSignOut() {
        etPassword.requestFocus();
    }

    /** 登录成功：保存登录信息，进入首页 */
    @Override
    public void showUser(UserToken token) {
        // The current time is stored with expires_in so the session's age can be measured from the
        // moment of login.
        tokenManager.saveSession(token.token, token.expires_in, System.currentTimeMillis());
        userManager.setTokenExpired(false);
        // Saved without separators, in the same form initData prefills next time.
        userManager.setUserPhone(etPhone.getNonSeparatorText().trim());
        userManager.setUserToken(token.token);
        SessionManager.signKey = etPassword.getText().toString().trim();
        // finish removes the login screen from the back stack once MainActivity starts.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        loginPresenter.detachView();
        super.onDestroy();
    }
}
