/*
 * Collects feedback text, a phone number and up to five images. It uploads the images one at a
 * time to object storage and then submits everything through the injected presenter. The image
 * list selectedImages is shared with the grid adapter, and onActivityResult refills it from the
 * picker and preview screens. On commit, the input is checked first. Then uploadNextOrSubmit and
 * uploadImage call each other through upload callbacks, collecting remote URLs until every image
 * is done, and submitFeedback receives them as one comma-joined string.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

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
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.syrorio.raz.R;
import com.syrorio.raz.di.module.AppModule;
import com.syrorio.raz.customview.PhoneEditText;
import com.syrorio.raz.imgpicker.GlideImageLoader;
import com.syrorio.raz.imgpicker.ImagePickerAdapter;
import com.syrorio.raz.presenter.ChangePasswordPresenter;
import com.syrorio.raz.view.FeedbackView;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.InputValidator;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.upload.OssUploader;

import app.util.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class OpinionActivity extends BaseLoadingActivity implements FeedbackView, ImagePickerAdapter.OnImageActionListener, View.OnTouchListener {


    /**
     * The same list object is handed to imagePickerAdapter, so it is changed in place with clear
     * and addAll rather than replaced.
     */
    private ArrayList<ImageItem> selectedImages;

    private ImagePickerAdapter imagePickerAdapter;

    /**
     * Upper bound on the number of selected images, given both to the shared picker and to the
     * adapter.
     */
    private int maxImageCount = 5;

    /**
     * Request codes that onActivityResult checks to tell grid results from preview results.
     */
    public static final int REQUEST_CODE_IMAGE_GRID = 100;
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 101;

    @Override
    public int getLayoutResId() {
        return R.layout.act_opinion;
    }

    @BindView(R.id.etOpinion)
    EditText etOpinion;
    @BindView(R.id.etPhone)
    PhoneEditText etPhone;// 手机号输入

    @Inject
    ChangePasswordPresenter presenter;

    String phoneNumber;
    String opinionContent;


    public static void start(Context activity) {
        Intent intent = new Intent(activity, OpinionActivity.class);
        activity.startActivity(intent);

    }


    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @BindView(R.id.rlImgs)
    RecyclerView rlImgs;

    @Inject
    OssUploader ossUploader;

    // Configures the shared image picker instance
    private void resetSystemUi() {
        // getInstance returns one shared picker, so these settings hold wherever it is used
        // afterwards. They turn on the camera and rectangular crop, with an 800 by 800 focus area
        // and a 1000 by 1000 output size.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);

        tvTitleTitle.setText("意见反馈");
        resetSystemUi();
        selectedImages = new ArrayList<>();
        // The adapter is built on selectedImages itself and reports clicks and deletes back
        // through onImageClick and onImageDelete.
        imagePickerAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imagePickerAdapter.setOnImageActionListener(this);

        // Four images per row.
        rlImgs.setLayoutManager(new GridLayoutManager(this, 4));
        rlImgs.setHasFixedSize(true);
        rlImgs.setAdapter(imagePickerAdapter);
        // Touches on the opinion box go to onTouch, so the box can keep a drag for its own
        // scrolling.
        etOpinion.setOnTouchListener(this);
    }

    @OnClick({R.id.tvCommit, R.id.tvPhone})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.tvCommit) {
            // The checks stop at the first failure: empty content, then an empty phone, then an
            // invalid phone number. Loading starts and the upload chain begins only when all three
            // pass.
            phoneNumber=etPhone.getNonSeparatorText();
            opinionContent = etOpinion.getText().toString().trim();
            if (TextUtils.isEmpty(opinionContent)) {
                showMessage("请输入内容");
                return;
            }
            if (TextUtils.isEmpty(phoneNumber)) {
                showMessage("请输入手机号");
                return;
            }
            if (!InputValidator.isValidPhone(phoneNumber)){
                showToast("请输入正确的手机号");
                return;
            }

            showLoading();
            // With no images selected, this submits at once with an empty URL list.
            uploadNextOrSubmit();

        } else if (i == R.id.tvPhone) {
            Uri uri = Uri.parse("tel:4000000000");
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Nothing happens when the SIM is not ready. Otherwise the dial intent starts only if
            // a default, exported activity resolves it; if none does, a warning toast is shown.
            if (DisplayUtils.isSimReady(context)){
                ActivityInfo activityInfo = intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                if (activityInfo == null || !activityInfo.exported) {
                    ToastUtils.showWarningToast("没有找到电话应用");
                } else {
                    //若电话应用存在，则拨号
                    startActivity(intent);
                }
            }

        }
    }
    @Override
    public void showFeedbackError(String message) {
        showMessage(message);
    }
    /**
     * uploadedUrls collects the remote URL of each finished upload in order, and uploadedCount is
     * the index of the next image to upload.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    private int uploadedCount = 0;
    /**
     * Drives the sequential upload. With three images it uploads index 0, whose success calls back
     * here with a count of 1. Index 1 and then index 2 follow the same way, and at a count of 3 it
     * submits the three URLs joined by commas.
     */
    private void uploadNextOrSubmit() {
        if (uploadedCount < selectedImages.size()) {
            uploadImage(uploadedCount);
        } else {
            presenter.submitFeedback(phoneNumber, opinionContent, StringUtils.joinStringByComma(uploadedUrls, ","));
        }
    }

    private void uploadImage(int index) {
        // Uploads the local file path of the image at index.
        String path = selectedImages.get(index).path;
        ossUploader.upload(0, path, null, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The callback body is moved onto the UI thread, so the shared list, the counter
                // and the views are touched only there.
                runOnUiThread(() -> {
                    // The stored URL is built from the endpoint, the request's bucket name and its
                    // object key.
                    String remoteUrl = ossUploader.addSubdomain(AppModule.ossEndpoint("http://oss-cn-beijing.aliyuncs.com"), request.getBucketName(), request.getObjectKey());
                    uploadedUrls.add(remoteUrl);
                    uploadedCount++;
                    uploadNextOrSubmit();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the chain: loading is hidden and a message is shown, and no
                // further image is uploaded or submitted.
                runOnUiThread(() -> {
                    hideLoading();
                    showMessage("上传图片失败");
                });
            }
        });
    }

    @Override
    public void showSubmitting() {
        showMessage("请输入正确手机号");
        // After the message, focus is moved back to the phone field.
        etPhone.setFocusable(true);
        etPhone.requestFocus();
    }

    @Override
    public void showSubmitted() {
        showToast("您的反馈已经提交,谢谢!");
        // uploadedCount is reset before the screen closes.
        uploadedCount = 0;
        finish();
    }

    ArrayList<ImageItem> returnedImages = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only two results are handled, and each needs its matching request code and non-null
        // data. The preview branch reads extra_image_items and the grid branch reads
        // extra_result_items. Either one replaces the contents of selectedImages and pushes them
        // to the adapter, and any other result leaves the selection unchanged.
        if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_IMAGE) {
                returnedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (returnedImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(returnedImages);
                    imagePickerAdapter.setImages(selectedImages);
                }
            }
        } else if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_IMAGE_GRID) {
                returnedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (returnedImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(returnedImages);
                    imagePickerAdapter.setImages(selectedImages);
                }
            }
        }
    }


    @Override
    public void onImageDelete(View view, int position) {
        // position indexes selectedImages directly, and the adapter is handed the shortened list.
        selectedImages.remove(position);
        imagePickerAdapter.setImages(selectedImages);
    }

    @Override
    public void onImageClick(View view, int position) {
        // -1 marks the add slot, which opens the image grid with the current selection. Any other
        // position opens a preview of the adapter's images at that position, and its result
        // returns under REQUEST_CODE_PREVIEW_IMAGE.
        if (position != -1) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW_IMAGE);
        } else {
            //打开选择,本次允许选择的数量
            ImagePicker.getInstance().setSelectLimit(maxImageCount);
            Intent intent = new Intent(context, ImageGridActivity.class);
            intent.putExtra("IMAGES",selectedImages);
            startActivityForResult(intent, REQUEST_CODE_IMAGE_GRID);
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the opinion box has text to scroll, the parent is asked not to intercept the
        // gesture, and that request is dropped on ACTION_UP. Returning false lets the EditText
        // handle the touch as usual.
        if (view.getId() == R.id.etOpinion) {
            if (canScrollText(etOpinion)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Compares the laid-out text height with the visible height inside the compound paddings.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY(); //滑动距离
        int scrollRange = editText.getLayout().getHeight(); //全部长度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom(); //屏幕显示的长度
        int scrollDifference = scrollRange - scrollExtent; //滑动的长度,即可滑动的极限

        if (scrollDifference == 0) {
            return false; //说明空间内容没有超出控件
        }
        // For example, text 600 high in a 400 area gives a difference of 200, and any scrollY from
        // 0 to 200 returns true. Text 300 high in that area gives minus 100, so at scrollY 0 it
        // returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
