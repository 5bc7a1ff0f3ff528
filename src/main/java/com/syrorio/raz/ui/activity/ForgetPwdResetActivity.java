/*
 * Collects a new password and its repeat for the phone number passed in by start, and enables the
 * commit button only when both fields have text. A single TextWatcher is attached to both fields
 * and rereads both of them on every edit. A commit hands the phone number and the two field views
 * to the presenter, whose replies are handled by the three view callbacks at the end: one focuses
 * the first field, one focuses the second, and one shows a success toast and closes the screen.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.presenter.PasswordPresenter;
import com.syrorio.raz.view.PlaybackView;

import javax.inject.Inject;

public class ForgetPwdResetActivity extends BaseLoadingActivity implements TextWatcher, PlaybackView {
    @Inject
    PasswordPresenter presenter;

    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @BindView(R.id.etNewPwd)
    PasswordEditText etNewPwd;

    @BindView(R.id.etRePwd)
    PasswordEditText etRePwd;

    String newPwd;
    String rePwd;

    /**
     * Read from the "phone" extra that start puts into the intent; it is null if the activity is
     * opened without it.
     */
    String phone;

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        tvTitleTitle.setText("忘记密码");
        phone = getIntent().getStringExtra("phone");
        // Both fields share this watcher, so a change in either one re-evaluates the button using
        // both values.
        etNewPwd.addTextChangedListener(this);
        etRePwd.addTextChangedListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_forget_reset;
    }

    @OnClick({R.id.tvCommit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // The presenter receives the field views themselves, not their strings.
                presenter.resetPassword(phone, etNewPwd, etRePwd);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        newPwd = etNewPwd.getText().toString();
        rePwd = etRePwd.getText().toString();
        // The button is enabled only when both fields are non-empty; for example, "abc" with an
        // empty repeat keeps it disabled and grey, and typing one character into the repeat
        // enables it.
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(rePwd)) {
            tvCommit.setEnabled(true);
            tvCommit.setTextColor(getResources().getColor(R.color.white));
            tvCommit.setBackgroundResource(R.drawable.comit_bg_selector);
        } else {
            tvCommit.setEnabled(false);
            tvCommit.setTextColor(getResources().getColor(R.color.gray_808080));
            tvCommit.setBackgroundResource(R.drawable.shape_e8e8e8_round_bg);
        }
    }

    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, ForgetPwdResetActivity.class).putExtra("phone", phone));
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it no longer holds this
        // view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showPlayPause() {
        // Moves focus to the new-password field and toggles the keyboard.
        etNewPwd.setFocusable(true);
        etNewPwd.requestFocus();
        toggleKeyboard();
    }

    @Override
    public void showStop() {
        // Success path: shows a toast and closes this screen.
        showToast("修改密码成功!");
        finish();
    }

    @Override
    public void showPlay() {
        // Moves focus to the repeat field and toggles the keyboard.
        etRePwd.setFocusable(true);
        etRePwd.requestFocus();
        toggleKeyboard();
    }
}
