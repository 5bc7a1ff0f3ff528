/*
 * Binds a phone number to the current student. One TextWatcher on both fields enables the bind
 * button only while phone and code are both filled. The code button checks the phone, asks the
 * presenter to send an SMS code and locks itself for 60 seconds. The presenter answers through
 * showDeleteResult after verification or through showDeleteMessage, which unlocks the inputs and
 * shows the message. On success the phone is stored, a PhoneBindEvent is posted, and the screen
 * finishes or opens password reset, depending on the flag extra.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.SmsCodePresenter;
import com.syrorio.raz.view.DeleteView;
import com.syrorio.raz.util.InputValidator;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.event.PhoneBindEvent;

import app.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BindMobileActivity extends BaseLoadingActivity implements DeleteView, TextWatcher {
    @BindView(R.id.tvValidate)
    TextView tvValidate;
    @BindView(R.id.tvBindMobile)
    TextView tvBindMobile;
    @BindView(R.id.etPhone)
    PhoneEditText etPhone;
    @BindView(R.id.etValidate)
    EditText etValidate;

    @Inject
    SmsCodePresenter presenter;
    /**
     * Kept so that showDeleteMessage or onDestroy can cancel the countdown early.
     */
    Disposable timerDisposable;

    /**
     * Both are refreshed on every text change; these are the values sent to the presenter and
     * stored on success.
     */
    String phone;
    String validateCode;

    // Sends the code and counts down from 60 to 0 before the button can be used again
    private void startCountdown() {
        // Ticks 0 to 60 (take 61) map to 60 minus the tick, so the label reads 60, 59, down to 0,
        // and completion then restores the button. doOnSubscribe sends the SMS and locks the phone
        // field and button before the first tick.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    etPhone.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
                    etPhone.setEnabled(false);
                    presenter.sendSmsCode(phone);
                    tvValidate.setEnabled(false);
                    tvValidate.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
                    tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_press);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            // This runs on the main thread because of observeOn, which is needed
                            // since interval ticks arrive on a background scheduler.
                            tvValidate.setText(String.format(getString(R.string.time_left), aLong));
                        }, Throwable::printStackTrace,
                        () -> {
                            tvValidate.setText(R.string.reget_validate);
                            tvValidate.setTextColor(getResources().getColor(R.color.color_666666));
                            tvValidate.setEnabled(true);
                            tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_normal);
                        });
    }

    /**
     * Holds the flag extra. FLAG_RESET_PASSWORD leads on to ResetPasswordActivity after a
     * successful bind; any other value just finishes.
     */
    int flag = 0;

    public static final int FLAG_RESET_PASSWORD = 1;

    @Inject
    SessionManager userManager;

    public static void start(Context cxt) {
        cxt.startActivity(new Intent(cxt, BindMobileActivity.class));
    }

    @Override
    public void initViews() {
        // Fills presenter and userManager; initData calls presenter, so injection has to happen
        // first.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        tvTitleTitle.setText("绑定手机号");
        tvBindMobile.setEnabled(false);

        etValidate.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        readFlag();
    }

    private void readFlag() {
        // Defaults to 0 when the screen is started through start() without the extra.
        flag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits in either field, since both register this watcher, so both values are
        // read again each time.
        phone = etPhone.getNonSeparatorText();
        validateCode = etValidate.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(validateCode)) {
            tvBindMobile.setEnabled(false);
            tvBindMobile.setTextColor(getResources().getColor(R.color.gray_808080));
            tvBindMobile.setBackgroundResource(R.drawable.shape_e8e8e8_round_bg);
        } else {
            tvBindMobile.setEnabled(true);
            tvBindMobile.setTextColor(getResources().getColor(R.color.white));
            tvBindMobile.setBackgroundResource(R.drawable.comit_bg_selector);
        }
    }

    @OnClick({R.id.tvBindMobile, R.id.tvValidate})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvBindMobile:
                // Uses the values captured in afterTextChanged; the button is enabled only while
                // both are non-empty.
                presenter.verifyCode(phone, validateCode);
                break;
            case R.id.tvValidate:
                // The phone is checked for emptiness, then for format, before the countdown starts
                // and the code is sent.
                if (TextUtils.isEmpty(phone)) {
                    showMessage(getResources().getString(R.string.phone_empty));
                } else if (!InputValidator.isValidPhone(phone)) {
                    showMessage(getResources().getString(R.string.phone_err));
                } else {
                    startCountdown();
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_bindmobile;
    }

    @Override
    public void showDeleteResult(boolean b, String t) {
        if (b) {
            // Updates the cached student's phone locally and tells other screens through the event
            // bus before navigating.
            SessionManager.getCurrentStudent().phone = phone;
            RxBus.getInstance().post(new PhoneBindEvent());
            if (flag == FLAG_RESET_PASSWORD) {
                ResetPasswordActivity.start(context);
            } else {
                finish();
            }
            showToast("绑定成功!");
        } else {
            // On failure the screen stays open and t is shown in a dialog.
            DialogFactory.showCommonDialog(context, null, t, getResources().getString(R.string.know_that), true, v -> {
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops ticks that would otherwise update the views of a destroyed activity.
        if (null != timerDisposable && !timerDisposable.isDisposed()) timerDisposable.dispose();
        presenter.detachView();
        super.onDestroy();
    }

    public static void startWithFlag(Context context, int flag) {
        context.startActivity(new Intent(context, BindMobileActivity.class).putExtra("flag", flag));
    }

    @Override
    public void showDeleteMessage(String msg) {
        // Cancels any running countdown and returns the phone field and code button to their
        // usable state so the user can retry, then shows msg.
        if (null != timerDisposable && !timerDisposable.isDisposed()) timerDisposable.dispose();
        etPhone.setEnabled(true);
        etPhone.setTextColor(getResources().getColor(R.color.color_242424));
        tvValidate.setText("获取验证码");
        tvValidate.setTextColor(getResources().getColor(R.color.color_666666));

        tvValidate.setEnabled(true);
        tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_normal);
        DialogFactory.showCommonDialog(context, null, msg, getResources().getString(R.string.know_that), true, v -> {
        });
    }
}
