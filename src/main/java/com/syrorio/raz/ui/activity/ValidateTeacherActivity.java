/*
 * First step of joining a class: the user enters a teacher's phone number, the Next button stays
 * disabled until the trimmed text is exactly 11 characters, and a tap asks the presenter to look
 * the teacher up. The presenter answers through showTeacher, which on success opens
 * JoinClassActivity with the searched phone, the teacher and the fromTask flag, then closes this
 * screen. The presenter is attached in initData and detached in onDestroy, and showLoading and
 * hideLoading drive one lazily created dialog.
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
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.presenter.TeacherPresenter;
import com.syrorio.raz.view.TeacherView;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.TeacherEntity;

/**
 * 加入班级第一步：输入老师的手机号，查到老师后选择班级
 */
public class ValidateTeacherActivity extends BaseActivity implements TeacherView {

    @Inject
    TeacherPresenter presenter;

    @BindView(R.id.etTeacherPhone)
    EditText etTeacherPhone;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Created on the first showLoading and reused afterwards; hideLoading before any showLoading
     * does nothing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Saved at click time so that showTeacher forwards exactly the number that was searched, not
     * whatever the field holds later.
     */
    private String teacherPhone;
    private boolean fromTask;

    /**
     * @param fromTask 从作业页进入，加入班级后回到作业页
     */
    public static void start(Context context, boolean fromTask) {
        context.startActivity(new Intent(context, ValidateTeacherActivity.class)
                .putExtra("fromTask", fromTask));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_validate_teacher;
    }

    @Override
    public void initViews() {
        // The presenter is null until this runs, so it must happen before initData calls
        // attachView.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        setToolbarTitle("加入班级");
        // Defaults to false when the screen is started without the extra.
        fromTask = getIntent().getBooleanExtra("fromTask", false);
        tvNext.setEnabled(false);
        etTeacherPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 手机号 11 位
                tvNext.setEnabled(s.toString().trim().length() == 11);
            }
        });
    }

    @OnClick({R.id.tvNext})
    public void click(View view) {
        teacherPhone = etTeacherPhone.getText().toString().trim();
        // With the button disabled below 11 characters this seldom triggers, but it stops an empty
        // query from reaching the presenter.
        if (TextUtils.isEmpty(teacherPhone)) {
            showToast("请输入老师的手机号");
            return;
        }
        presenter.loadTeacher(teacherPhone);
    }

    @Override
    public void showTeacher(boolean success, String msg, TeacherEntity teacher) {
        if (!success) {
            // A failure with an empty message from the presenter falls back to a generic
            // lookup-failed text.
            showToast(TextUtils.isEmpty(msg) ? "查询老师信息失败" : msg);
            return;
        }
        if (teacher == null) {
            showToast("没有找到该手机号对应的老师");
            return;
        }
        JoinClassActivity.start(context, teacherPhone, teacher, fromTask);
        // Finishing here means going back from the class-choice screen does not return to phone
        // entry.
        finish();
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

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
