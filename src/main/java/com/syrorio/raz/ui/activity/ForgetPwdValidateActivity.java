/*
 * Handles the first step of password recovery, where the user enters a phone number and an SMS
 * code. Tapping the code button validates the number and starts a 60-second countdown, and
 * subscribing to it sends the code request. The presenter replies through showEnableResult, which
 * can cancel the countdown. Tapping submit sends the phone and code to the presenter, and on
 * success showDisableResult moves on to ForgetPwdResetActivity with the phone. Both input fields
 * watch text changes so the submit button is enabled only when neither field is blank.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.presenter.ResetPasswordPresenter;
import com.syrorio.raz.util.InputValidator;
import com.syrorio.raz.view.ToggleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 忘记密码第一步：手机号 + 短信验证码，验证通过后设置新密码（ForgetPwdResetActivity）
 */
public class ForgetPwdValidateActivity extends BaseLoadingActivity implements ToggleView, TextWatcher {

    @Inject
    ResetPasswordPresenter presenter;

    /**
     * These views are looked up by hand in initViews rather than bound, so they are null until
     * initViews runs.
     */
    PhoneEditText etPhone;
    EditText etValidate;
    TextView tvValidate;
    TextView tvCommit;

    /**
     * phone is refreshed on each button tap and is the value showDisableResult forwards, so it
     * reflects the number at the last tap.
     */
    String phone = "";
    String validateCode = "";

    /**
     * Held so the countdown can be stopped when a request fails or the activity is destroyed.
     */
    Disposable countdownDisposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdValidateActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_forget_validate;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        etPhone = (PhoneEditText) findViewById(R.id.etPhone);
        etValidate = (EditText) findViewById(R.id.etValidate);
        tvValidate = (TextView) findViewById(R.id.tvValidate);
        tvCommit = (TextView) findViewById(R.id.tvCommit);
        tvValidate.setOnClickListener(this::click);
        tvCommit.setOnClickListener(this::click);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        setToolbarTitle("忘记密码");
        etPhone.addTextChangedListener(this);
        etValidate.addTextChangedListener(this);
        // Called once while both fields are empty, so submit starts disabled.
        updateSubmitState();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvValidate:
                // Reads the number without PhoneEditText's separators before it is validated.
                phone = etPhone.getNonSeparatorText();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!InputValidator.isValidPhone(phone)) {
                    showToast("输入的手机号不正确");
                } else {
                    startCountdown();
                }
                break;
            case R.id.tvCommit:
                phone = etPhone.getNonSeparatorText();
                validateCode = etValidate.getText().toString().trim();
                // Nothing is checked here beyond the enabled state, because submit is clickable
                // only when both fields are non-blank.
                presenter.resetPassword(phone, validateCode);
                break;
        }
    }

    private void startCountdown() {
        // interval fires at once and then every second. take(61) together with 60 - n yields 60,
        // 59, … 0, so the label counts down to zero and completion fires about 60 seconds after
        // the tap.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs once, when subscribe is called from the click on the main
                    // thread. The SMS request is therefore sent and the inputs locked before the
                    // first tick.
                    etPhone.setEnabled(false);
                    etPhone.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
                    presenter.requestReset(phone);
                    tvValidate.setEnabled(false);
                    tvValidate.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
                    tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_press);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> tvValidate.setText(String.format(getString(R.string.time_left), time)),
                        Throwable::printStackTrace,
                        () -> resetValidateButton(getString(R.string.reget_validate)));
    }

    private void resetValidateButton(String text) {
        etPhone.setEnabled(true);
        etPhone.setTextColor(getResources().getColor(R.color.color_242424));
        tvValidate.setText(text);
        tvValidate.setTextColor(getResources().getColor(R.color.color_666666));
        tvValidate.setEnabled(true);
        tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_normal);
    }

    /**
     * 发送验证码的结果：enable 为 false 时手机号不能找回密码，停止倒计时
     */
    @Override
    public void showEnableResult(boolean enable, String msg) {
        // Only failure is handled here; on success the countdown keeps running. Disposing
        // suppresses the completion action, so the button is reset here with the first-time label
        // rather than the retry label.
        if (!enable) {
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            resetValidateButton("获取验证码");
            showError(msg);
        }
    }

    /**
     * 校验验证码的结果：通过后去设置新密码
     */
    @Override
    public void showDisableResult(boolean disable, String msg) {
        if (disable) {
            ForgetPwdResetActivity.start(context, phone);
            finish();
        } else {
            showError(msg);
        }
    }

    private void updateSubmitState() {
        // Because the code is trimmed, a code made only of spaces keeps submit disabled.
        boolean enable = !TextUtils.isEmpty(etPhone.getNonSeparatorText())
                && !TextUtils.isEmpty(etValidate.getText().toString().trim());
        tvCommit.setEnabled(enable);
        tvCommit.setTextColor(getResources().getColor(enable ? R.color.white : R.color.gray_808080));
        tvCommit.setBackgroundResource(enable ? R.drawable.comit_bg_selector : R.drawable.shape_e8e8e8_round_bg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits in either watched field arrive here, so any change re-evaluates the button.
        updateSubmitState();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops further ticks from updating the views of a destroyed activity.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        presenter.detachView();
        super.onDestroy();
    }
}
