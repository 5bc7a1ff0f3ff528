/*
 * Shows a countdown from five to one beside the student's avatar, then opens the grading screen
 * for the test id that was passed in. Once the requested permissions are granted, resetSystemUi
 * builds a spring animation on the countdown text. The animation's end listener steps the count
 * and restarts it, and an 800 ms timer starts the first run. The close button and the back key
 * both go through confirmExit, which pauses the countdown with stopCountDown; cancelling the
 * dialog resumes it. Leaving the screen in onStop stops the countdown and ends the activity.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.CommonDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.permission.PermissionHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import raz.syrorio.razcommonlib.db.StudentEntity;

public class TestStartActivity extends BaseActivity {
    @BindView(R.id.ivCloseButton)
    ImageView ivCloseButton;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeContent1)
    TextView tvNoticeContent1;
    @BindView(R.id.tvNoticeContent2)
    TextView tvNoticeContent2;


    private SpringAnimation springAnimation;
    private Disposable disposable;
    /**
     * Holds the number currently shown. It starts at 5 and only the animation end listener lowers
     * it, so the spring runs five times before the test opens.
     */
    private int countDown = 5;
    private RequestManager requestManager;
    private StudentEntity student;
    /**
     * Kept as a field so stopCountDown can detach it and the dialog's cancel path can attach it
     * again.
     */
    private DynamicAnimation.OnAnimationEndListener updateListener;
    /**
     * Stays null until resetSystemUi runs. confirmExit uses that null to tell a countdown that
     * never started from one that is running.
     */
    private DialogFactory.DialogCallback dialogListener;
    private String testId = "0";

    private void resetSystemUi() {
        // With no current student nothing is set up, so dialogListener stays null and exiting
        // simply finishes.
        if (student == null) return;

        ImageUtils.loadImageWithRequestManager(requestManager,
                student.portrait, ivAvatar, R.mipmap.default_user_icon);

        // In warm-up mode both notice lines are hidden and the title is replaced with a warm-up
        // notice.
        if (student.level_test_is_warm_up == 1) {
            tvNoticeContent1.setVisibility(View.GONE);
            tvNoticeContent2.setVisibility(View.GONE);
            tvNoticeTitle.setText("正式测试前，先热热身吧！热身不计分，请将手机调至合适音量。");
        }
        tvCountDown.setText(String.valueOf(countDown));

        dialogListener = new DialogFactory.DialogCallback() {
            @Override
            public void onCancel() {
                springAnimation.addEndListener(updateListener);
                springAnimation.setStartValue(1.2f);
                springAnimation.start();
            }

            @Override
            public void onConfirm() {
                finish();
            }
        };

        // Scales both axes together but reads only scaleX, so the two are kept equal by this
        // setter.
        FloatPropertyCompat<View> floatProperty = new FloatPropertyCompat<View>("scale") {
            @Override
            public float getValue(View object) {
                return object.getScaleX();
            }

            @Override
            public void setValue(View v, float value) {
                v.setScaleX(value);
                v.setScaleY(value);
            }
        };

        springAnimation = new SpringAnimation(tvCountDown, floatProperty);
        // A custom property gets the library's pixel-sized default threshold. 0.002 matches the
        // library's scale constant, so a spring moving only a few tenths does not stop almost at
        // once.
        springAnimation.setMinimumVisibleChange(0.002f);

        // A damping ratio of 0.2 is well under 1, so each run overshoots and wobbles around scale
        // 1 before it settles. The stiffness of 200 sets how quickly this happens.
        SpringForce springForce = new SpringForce();
        springForce.setDampingRatio(0.2f);
        springForce.setStiffness(200f);
        springForce.setFinalPosition(1f);

        springAnimation.setSpring(springForce);

        // Each time the spring settles, count down by one; at the end move on to the test
        updateListener = (animation, canceled, value, velocity) -> {
            // Tracing from 5: the runs that end on 5, 4, 3 and 2 each show the next number. The
            // run that ends while 1 is shown takes the else branch and opens the test.
            if (countDown > 1) {
                countDown = countDown - 1;
                tvCountDown.setText(String.valueOf(countDown));
                springAnimation.setStartValue(1.2f);
                springAnimation.start();
            } else {
                GradingTestActivity.start(context, testId);
                finish();
            }
        };

        springAnimation.addEndListener(updateListener);

        // Delays the first run by 800 ms. The subscription is stored so stopCountDown can cancel
        // the timer if it has not fired yet.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        springAnimation.setStartValue(1.2f);
                        springAnimation.start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void confirmExit() {
        // A null listener means the countdown never started, so there is nothing to pause and the
        // screen just closes.
        if (dialogListener == null) finish();
        else {
            // The countdown is paused before the dialog appears so the test cannot open behind it.
            stopCountDown();

            CommonDialog commonDialog = DialogFactory.createConfirmDialog(context,
                    "确认退出",
                    "退出后下次测试需要从头开始，离权威报告仅一步之遥，再坚持一下吧！",
                    "确认退出",
                    "继续测试"
                    , false, dialogListener);
            commonDialog.setOkColor(-14050564);
            commonDialog.show();
        }
    }

    private void stopCountDown() {
        // Both parts are null-checked because this can run from onStop before resetSystemUi has
        // created them.
        if (disposable != null) {
            disposable.dispose();
        }

        if (springAnimation != null) {
            // The end listener must be removed first: cancel ends the animation and notifies end
            // listeners, so this one would otherwise count down or open the test.
            springAnimation.removeEndListener(updateListener);
            springAnimation.cancel();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_test_start;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        student = SessionManager.getCurrentStudent();
        requestManager = com.bumptech.glide.Glide.with(this);
        // Replaces the default with the intent extra, which is handed to the grading screen when
        // the count ends.
        testId = getIntent().getStringExtra("testId");


        // The countdown is built only when every requested permission is granted. Otherwise a tip
        // is shown, no countdown runs, and exiting just finishes.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            resetSystemUi();
                        } else {
                            PermissionHelper.showTip(context, "没有权限您将不能正常的使用测评功能");
                        }
                    }
                })
                .check();
    }

    @OnClick({R.id.ivCloseButton})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.ivCloseButton:
                confirmExit();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen both stops the countdown and closes it, so a later return has to
        // start the flow again from the caller.
        stopCountDown();
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Hides the system bars again whenever focus returns, for example after the exit
            // dialog closes.
            hideSystemUi();
        }
    }

    public static void start(Context context, String testId) {
        Intent intent = new Intent(context, TestStartActivity.class);
        intent.putExtra("testId", testId);
        context.startActivity(intent);
    }
}
