/*
 * Lets the user choose between picking a photo and taking one, and returns the choice to the
 * caller as the "image" extra of a RESULT_OK result. Choosing a photo answers at once with
 * "choosephoto". Taking one first asks for the CAMERA permission through Dexter and answers
 * "takephoto" only when it is granted. Cancel, or a touch that reaches onTouchEvent, closes
 * without setting a result.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.util.permission.PermissionHelper;

/**
 * 分享拍照、从图库获取图片
 */
public class SelectImageActivity extends BaseDialogActivity {

    /**
     * The caller receives the choice in onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectImageActivity.class), requestCode);
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_choose_photo,R.id.tv_take_photo,R.id.tv_cancel})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_photo:
                setResult(RESULT_OK,new Intent().putExtra("image","choosephoto"));
                finish();
                break;
            case R.id.tv_take_photo:
                requestCameraPermission();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Any touch that no child view consumes closes the dialog.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_select_image;
    }

    /**
     * On denial a toast is shown and the dialog stays open for another choice.
     */
    void requestCameraPermission() {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.CAMERA)
                .withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            setResult(RESULT_OK,new Intent().putExtra("image","takephoto"));
                            finish();
                        } else {
                            PermissionHelper.showToast(context, "您拒绝给予权限，分享将无法正常使用");
                        }
                    }
                }).check();
    }
}
