/*
 * Drives a phone-number sign-up screen. Three text watchers copy the phone, code and password into
 * fields and re-check whether the title action may be shown. Click handlers either request a
 * verification code or pass the form to the injected presenter. Requesting a code starts a 61-tick
 * countdown that locks the phone field and code button until it completes or showLoginError
 * cancels it. On a non-null token, showLoginResult stores the phone and password and moves on to
 * CompleteActivity. The presenter is attached in initData and detached, with the countdown
 * disposed, in onDestroy.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.presenter.RegisterPresenter;
import com.syrorio.raz.view.LoginView;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.InputValidator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.UserToken;

public class RegisterActivity extends BaseLoadingActivity implements LoginView, CompoundButton.OnCheckedChangeListener {

    /**
     * Launches this screen from any Context with no extras, so every input starts empty.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Inject
    RegisterPresenter presenter;
    @Inject
    UserPrefs userInfoManager;
    @BindView(R.id.etPhone)
    PhoneEditText etPhone;
    @BindView(R.id.etValidate)
    EditText etValidate;
    @BindView(R.id.etPassword)
    PasswordEditText etPassword;
    @BindView(R.id.etVisitor)
    PhoneEditText etVisitor;
    @BindView(R.id.tvValidate)
    TextView tvValidate;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Cached input text that the watchers keep current, read by updateSubmitState and
     * showLoginResult; starting as empty strings rather than null lets the emptiness and length
     * checks run before any typing.
     */
    String phone = "";
    String placeholder = "";
    String validateCode = "";
    String password = "";

    /**
     * Running countdown subscription, kept so showLoginError and onDestroy can stop it; null until
     * the first code request.
     */
    Disposable countdownDisposable;


    @Override
    public int getLayoutResId() {
        return R.layout.act_register;
    }

    @Override
    public void initViews() {
        // Fills the @Inject fields; initData uses presenter right away, so this has to have run
        // first.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {

        // Registers this activity as the presenter's LoginView; detachView in onDestroy undoes it.
        presenter.attachView(this);

        tvTitleTitle.setText("注册");
        tvTitleRight.setText("下一步");
        // The checkbox toggles the title action on its own, outside the watcher rules; see
        // onCheckedChanged.
        cb.setOnCheckedChangeListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Uses getNonSeparatorText, the same form click later validates and sends, rather
                // than the raw field text.
                phone = etPhone.getNonSeparatorText();

                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etValidate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                validateCode = etValidate.getText().toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Stored untrimmed; only click trims, so the length check in updateSubmitState
                // counts surrounding spaces, e.g. "12345 " passes as six characters but is sent as
                // "12345".
                password = etPassword.getText().toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tvTitleRight, R.id.tvUserRule, R.id.tvValidate})
    public void click(View view) {

        // One handler for three bound views, chosen by id; the submit and code branches re-read
        // the inputs they need rather than trusting the cached fields.
        switch (view.getId()) {
            case R.id.tvTitleRight:    // 注册


                phone = etPhone.getNonSeparatorText();
                validateCode = etValidate.getText().toString();
                password = etPassword.getText().toString().trim();
                String placeholder = etVisitor.getNonSeparatorText();

                // The inviter number is optional: blank goes straight to register, while a
                // non-empty value must pass isValidPhone or the submit stops with a toast and
                // nothing is sent.
                if (!TextUtils.isEmpty(placeholder)) {
                    if (InputValidator.isValidPhone(placeholder)) {
                        presenter.register(phone, validateCode, password, placeholder);
                    } else {

                        showToast("输入的邀请人手机号不正确");

                        return;
                    }

                } else {
                    // A blank inviter is sent as an empty string, not null.
                    presenter.register(phone, validateCode, password, placeholder);
                }


                break;

            case R.id.tvValidate:


                phone = etPhone.getNonSeparatorText();

                // Only a non-empty, valid phone starts the countdown, and the countdown itself
                // requests the code; otherwise a toast explains which check failed.
                if (!TextUtils.isEmpty(phone)) {
                    if (InputValidator.isValidPhone(phone)) {
                        startCountdown();
                    } else {

                        showToast("输入的手机号不正确");
                    }

                } else {
                    showToast("请输入手机号");
                }


                break;

            case R.id.tvUserRule:

                // Opens the user agreement page in WebActivity.
                WebActivity.start(context,"https://app.example/static/agreement/student_app.html");


                break;
        }


    }

    private void startCountdown() {


        // interval starts at once and ticks every second, so take(61) yields 0..60 over 60
        // seconds; the map turns tick 0 into 60 and tick 60 into 0, then completion restores the
        // button.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61) //发射61个数字：0 1 2 3 4 ....60
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // 转换为剩余秒数：60 ... 0
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs once per subscription, before the first tick, on the subscribing
                    // (click) thread, so the locking and the code request happen exactly once per
                    // countdown.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        etPhone.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
                        etPhone.setEnabled(false);

                        // Sends the request with the phone value that click has just validated.
                        presenter.sendVerifyCode(phone);

                        tvValidate.setEnabled(false);
                        tvValidate.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
                        tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_press);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long time) throws Exception {
                                   tvValidate.setText(String.format(getString(R.string.time_left), time));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only logs; the button stays locked in this case, since just
                                   // onComplete and showLoginError restore it.
                                   throwable.printStackTrace();

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   // Runs after the 0 tick and re-enables the code button with its
                                   // re-get text; the phone field stays disabled here.
                                   tvValidate.setText(R.string.reget_validate);
                                   tvValidate.setTextColor(getResources().getColor(R.color.color_666666));
                                   tvValidate.setEnabled(true);
                                   tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_normal);

                               }
                           }

                );


    }


    @Override
    public void showLoginError(String errMsg) {


        // The null check covers errors that arrive before any code was requested.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {

            countdownDisposable.dispose();
        }

        etPhone.setEnabled(true);
        etPhone.setTextColor(getResources().getColor(R.color.color_242424));

        tvValidate.setText("获取验证码");
        tvValidate.setTextColor(getResources().getColor(R.color.color_666666));
        tvValidate.setEnabled(true);
        tvValidate.setBackgroundResource(R.drawable.verification_code_round_bg_normal);


        ToastUtils.showWarningToast(errMsg);
    }

    @Override
    public void showLoginResult(UserToken userToken, boolean isSuccess, String errMsg) {
        // Both values are saved before the token check, so they are written even when userToken is
        // null; the password goes into the static SessionManager.signKey.
        userInfoManager.setUserPhone(phone);
        SessionManager.signKey = password;
        // Only a non-null token opens CompleteActivity and closes this screen.
        if (userToken != null) {

            CompleteActivity.start(context, userToken.token);
            this.finish();

        }
    }

    @Override
    @androidx.annotation.Nullable
    public void onBackPressed() {
        super.onBackPressed();

        // Hides the soft keyboard using the title view's window token.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(tvTitleTitle.getWindowToken(), 0);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Checking shows the action and unchecking hides it with GONE, whatever the inputs hold;
        // the next text change re-applies updateSubmitState, which uses INVISIBLE instead.
        tvTitleRight.setVisibility(b ? View.VISIBLE : View.GONE);

    }

    private void updateSubmitState() {

        // Shown only when the box is checked, phone and code are non-empty and the password has at
        // least 6 characters; e.g. phone and code filled with password "12345" stays INVISIBLE,
        // and one more character shows the action.
        if (cb.isChecked() && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(validateCode) && password.length() >= 6) {

            tvTitleRight.setVisibility(View.VISIBLE);
        } else {

            tvTitleRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {

        // Stops the timer so it no longer writes to views of a destroyed activity, then detaches
        // from the presenter before the base teardown.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {

            countdownDisposable.dispose();
        }

        presenter.detachView();

        super.onDestroy();
    }
}
