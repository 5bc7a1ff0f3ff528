/*
 * Shows the signed-in student's profile from SessionManager and lets the user change avatar, sex
 * and birthday or go to phone binding. Each change is kept in a pending field and sent through
 * AvatarPresenter. It is written into the cached StudentEntity and the view only when the matching
 * result callback arrives, followed by an AccountChangedEvent on RxBus. The avatar goes through an
 * image picker, then an upload, and only the uploaded object's address is sent on. The rows do
 * nothing when no session student is loaded.
 */
package com.syrorio.raz.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.syrorio.raz.R;
import com.syrorio.raz.di.module.AppModule;
import com.syrorio.raz.presenter.AvatarPresenter;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.util.upload.OssUploader;
import com.syrorio.raz.view.LoginViewCallback;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;

/**
 * 学生信息：头像、姓名、学号、性别、生日、学校、班级、手机号；可修改头像、性别、生日
 */
public class StudentInfoActivity extends BaseLoadingActivity implements LoginViewCallback {

    /**
     * Request code that ties the picker launch to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_AVATAR = 200;
    /**
     * Index 0 stands for sex value 1 and index 1 for value 2. The dialog and the result callback
     * convert between them with plus and minus one.
     */
    private static final String[] SEX_NAMES = {"男", "女"};

    @Inject
    AvatarPresenter studentInfoPresenter;
    @Inject
    OssUploader ossUploader;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStudentNumber)
    TextView tvStudentNumber;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private StudentEntity student;
    // 正在修改的头像、性别、生日，接口成功后写入学生信息
    private String pendingPortrait;
    private int pendingSex;
    private String pendingBirthday;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentInfoActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_student_info;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        studentInfoPresenter.attachView(this);
        setToolbarTitle("个人信息");
        bindStudent();
    }

    private void bindStudent() {
        // Re-read on every call, so a later call picks up session changes. With no student, the
        // views keep whatever they showed before.
        student = SessionManager.getCurrentStudent();
        if (student == null) {
            return;
        }
        ImageUtils.loadImageWithPlaceholder(context, student.portrait, ivAvatar, R.mipmap.default_user_icon);
        tvName.setText(student.name);
        tvStudentNumber.setText(student.student_number);
        // Null or 0 shows "未设置", 1 shows "男", and every other value shows "女".
        tvSex.setText(student.sex == null || student.sex == 0 ? "未设置" : SEX_NAMES[student.sex == 1 ? 0 : 1]);
        tvBirthday.setText(TextUtils.isEmpty(student.birthday) ? "未设置" : student.birthday);
        tvSchool.setText(student.school_name);
        // A missing grade or class part becomes empty text, so a student with only a class name
        // shows just that name.
        tvClass.setText(TextUtils.concat(student.grade_name == null ? "" : student.grade_name,
                student.class_name == null ? "" : student.class_name));
        tvPhone.setText(TextUtils.isEmpty(student.phone) ? "未绑定" : student.phone);
    }

    @OnClick({R.id.rlAvatar, R.id.rlSex, R.id.rlBirthday, R.id.rlPhone})
    public void click(View view) {
        if (student == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlAvatar:
                // The limit is set on the shared picker instance right before launch so that only
                // one image can be chosen.
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(context, ImageGridActivity.class), REQUEST_CODE_AVATAR);
                break;
            case R.id.rlSex:
                new AlertDialog.Builder(context)
                        .setTitle("性别")
                        .setItems(SEX_NAMES, (dialog, which) -> {
                            // Dialog index 0 becomes sex 1, and index 1 becomes sex 2.
                            pendingSex = which + 1;
                            studentInfoPresenter.followUser(pendingSex);
                        })
                        .show();
                break;
            case R.id.rlBirthday:
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(context, (picker, year, month, day) -> {
                    // DatePicker months start at 0, hence the +1. Month 0 and day 5 give the
                    // suffix "-01-05". The fixed locale keeps the digit formatting the same on
                    // every device.
                    pendingBirthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                    studentInfoPresenter.unfollowUser(pendingBirthday);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rlPhone:
                // With no phone the user goes to bind a number, and with an existing one to change
                // it.
                if (TextUtils.isEmpty(student.phone)) {
                    BindMobileActivity.start(context);
                } else {
                    ChangeBindMobileActivity.start(context);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with data is handled. Other results or an empty list leave the
        // avatar unchanged, and only the first image is uploaded.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == 1004 && data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                uploadAvatar(images.get(0).path);
            }
        }
    }

    /**
     * 头像先上传到 OSS，再把地址提交给接口
     */
    private void uploadAvatar(String path) {
        // The loading state starts before the upload. Only the failure path below hides it.
        showLoading();
        ossUploader.upload(0, path, null, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The upload callbacks are posted back to the UI thread before they touch fields
                // and views.
                runOnUiThread(() -> {
                    // The address is built from the endpoint plus the bucket and object key of the
                    // finished request.
                    pendingPortrait = ossUploader.addSubdomain(AppModule.ossEndpoint("http://oss-cn-beijing.aliyuncs.com"), request.getBucketName(), request.getObjectKey());
                    studentInfoPresenter.uploadAvatar(pendingPortrait);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> {
                    hideLoading();
                    showToast("上传头像失败，请重试");
                });
            }
        });
    }

    /**
     * 头像修改成功
     */
    @Override
    public void hideHint() {
        // Commits the pending address only now, so the cached student keeps its old avatar until
        // this callback runs.
        student.portrait = pendingPortrait;
        ImageUtils.loadImageWithPlaceholder(context, pendingPortrait, ivAvatar, R.mipmap.default_user_icon);
        showToast("头像修改成功");
        RxBus.getInstance().post(new AccountChangedEvent().setChanged(true));
    }

    /**
     * 性别修改结果
     */
    @Override
    public void setLoading(boolean success) {
        if (success) {
            student.sex = pendingSex;
            // pendingSex - 1 maps back to the label, so 2 shows "女". On failure the old value
            // stays shown.
            tvSex.setText(SEX_NAMES[pendingSex - 1]);
            RxBus.getInstance().post(new AccountChangedEvent().setChanged(true));
        } else {
            showToast("修改性别失败");
        }
    }

    /**
     * 生日修改结果
     */
    @Override
    public void setRefreshing(boolean success) {
        if (success) {
            // Only a successful result copies the pending date. On failure the old date stays
            // shown.
            student.birthday = pendingBirthday;
            tvBirthday.setText(pendingBirthday);
            RxBus.getInstance().post(new AccountChangedEvent().setChanged(true));
        } else {
            showToast("修改生日失败");
        }
    }

    /**
     * 绑定手机后刷新显示
     */
    @Override
    public void showLoginPrompt() {
        bindStudent();
    }

    @Override
    protected void onDestroy() {
        studentInfoPresenter.detachView();
        super.onDestroy();
    }
}
