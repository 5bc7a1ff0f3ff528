/*
 * Runs a change-password screen whose title action passes the three password fields to the
 * injected presenter's submitForm. The RecordControlView callbacks serve as form feedback: three
 * of them move focus to the old, new or repeat field and toggle the keyboard. showRecordStop shows
 * a message, opens MainActivity with request code 104 and closes this screen. The presenter is
 * attached in initData and detached in onDestroy.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.presenter.RegisterPresenter2;
import com.syrorio.raz.view.RecordControlView;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseLoadingActivity implements RecordControlView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }


    @BindView(R.id.etOldPwd)
    PasswordEditText etOldPwd;
    @BindView(R.id.etNewPwd)
    PasswordEditText etNewPwd;
    @BindView(R.id.etRePwd)
    PasswordEditText etRePwd;

    @Inject
    RegisterPresenter2 presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.act_reset_pwd;
    }

    @Override
    public void initViews() {

        // Fills presenter, which initData uses right away, so this has to have run first.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {

        presenter.attachView(this);

        setToolbarTitle("修改密码");
        tvTitleRight.setText("完成");
        // The action is made visible once and left so; checking is left to submitForm, which
        // receives the views themselves rather than their text.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.submitForm(etOldPwd, etNewPwd, etRePwd);

            }
        });


    }

    @Override
    protected void onDestroy() {

        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void showRecordPause() {


        etNewPwd.setFocusable(true);
        etNewPwd.requestFocus();

        toggleKeyboard();

    }

    @Override
    public void showRecordStart() {

        etOldPwd.setFocusable(true);
        etOldPwd.requestFocus();

        toggleKeyboard();

    }

    @Override
    public void showRecordStop() {

        showError("修改密码成功，请重新登录");
        MainActivity.startWithRequestCode(context, 104);
        finish();
    }

    @Override
    public void showRecordPlay() {


        etRePwd.setFocusable(true);
        etRePwd.requestFocus();

        toggleKeyboard();

    }
}
