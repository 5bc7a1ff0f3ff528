/*
 * Shows a read-along result as a full-screen dialog and lets the user share it, redo the recording
 * or close it. initData reads the book detail, the recording path and the result from the
 * launching Intent (keys set in start) and the current student from SessionManager. Only when a
 * result is present does it resize the window and fill the views. Every click goes through click,
 * and sharing waits for Dexter's storage-permission report before it opens the share board.
 * onActivityResult and onDestroy pass through to UMShareAPI so it can deliver share callbacks and
 * then release its resources.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WordListAdapter;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.permission.PermissionHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;

/**
 * @desc 跟读点击分享
 */
public class ShareDialogActivity extends BaseDialogActivity {


    /**
     * View fields filled by ShareDialogActivity_ViewBinding and set back to null by its unbind, so
     * they can be used only while bound.
     */
    @BindView(R.id.imgPortPic)
    ImageView imgPortPic;
    @BindView(R.id.imgLandPic)
    ImageView imgLandPic;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.share)
    View shareView;
    @BindView(R.id.tvPronounce)
    TextView tvPronounce;
    @BindView(R.id.tvFluency)
    TextView tvFluency;
    @BindView(R.id.tvIntegrity)
    TextView tvIntegrity;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivEventIcon)
    ImageView ivEventIcon;

    /**
     * bookDetail, voicePath and resultEntity are read from Intent extras in initData, and each may
     * be null.
     */
    private BookDetailEntity bookDetail;//图书信息
    private WordListAdapter wordAdapter;

    private String voicePath;//原录音路径

    private EventBookResultEntity resultEntity;

    @Inject
    EventTracker eventTracker;
    private StudentEntity student;

    /**
     * An orientation of 1 shows the portrait image, and any other value, including 0, shows the
     * landscape one. Exactly one image view stays visible, and the same placeholder is used for
     * both.
     */
    private void updateBookInfo() {
        if (bookDetail == null) {
            return;
        }
        if (bookDetail.orientation == 1) {
            imgPortPic.setVisibility(View.VISIBLE);
            imgLandPic.setVisibility(View.GONE);
            ImageUtils.loadImageWithPlaceholder(this, bookDetail.pic, imgPortPic, R.mipmap.default_user_icon);
        } else {
            imgLandPic.setVisibility(View.VISIBLE);
            imgPortPic.setVisibility(View.GONE);
            ImageUtils.loadImageWithPlaceholder(this, bookDetail.pic, imgLandPic, R.mipmap.default_user_icon);
        }
        // The level label is the category name followed by the suffix, for example "A" becomes "A
        // 级别".
        tvLevel.setText(TextUtils.concat(bookDetail.cat_name, " 级别"));
    }

    /**
     * Reads resultEntity without a null check, so callers must make sure it is set, as initData
     * does. If bookDetail is null, nothing is filled, scores included.
     */
    private void fillResultViews() {
        if (bookDetail == null)
            return;
        updateBookInfo();
        // When no student is signed in, the avatar and name keep their layout defaults.
        if (student != null) {
            ImageUtils.loadImageWithPlaceholderAndCrop(context, student.portrait, ivAvatar, R.mipmap.default_user_icon);
            tvName.setText(student.name);
        }
        // Stamped with the time the dialog opens, as a four-digit year with a dot-separated date
        // and a 24-hour clock.
        String currentTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm"));
        tvTime.setText(currentTime);

        tvPronounce.setText(TextUtils.concat(String.valueOf(resultEntity.pronounce)));
        tvFluency.setText(TextUtils.concat(String.valueOf(resultEntity.fluency)));
        tvIntegrity.setText(TextUtils.concat(String.valueOf(resultEntity.integrity)));
        tvScore.setTypeface(TypefaceLoader.getTypeface(4));
        tvScore.setText(String.valueOf(resultEntity.score));
        //单词列表
        wordAdapter = new WordListAdapter(context);
        List<Object> words = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            words.add(new Object());
        }
        // The layout manager and adapter are attached before the word list is handed to the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(wordAdapter);
        wordAdapter.setItems(resultEntity.word_list);
    }


    /**
     * One web content object built from the result's share fields is reused for whichever platform
     * the user picks.
     */
    private void showShareBoard() {
        UMImage image = new UMImage(context, resultEntity.share_icon);//网络图片
        UMWeb shareWebContent =
                new UMWeb(resultEntity.share_url, resultEntity.share_title,
                        resultEntity.share_description, image);
        new ShareAction(this)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // A missing app only triggers a toast, and the share below is still issued for
                    // that platform.
                    if (!UMShareAPI.get(context).isInstall(this, share_media)) {
                        showToast("没有安装该应用");
                    }
                    // A second ShareAction is made per tap and fixed to the chosen platform, and
                    // ShareDialogListener gets the outcome.
                    new ShareAction(ShareDialogActivity.this)
                            .setPlatform(share_media)
                            .setCallback(new ShareDialogListener(ShareDialogActivity.this)).withMedia(shareWebContent).share();
                })
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).open();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_share;
    }

    @Override
    public void initViews() {
        // eventTracker stays null until this injection has run.
        activityComponent.inject(this);
    }

    @OnClick({R.id.sharePic, R.id.ivClose, R.id.tvRecord})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.tvRecord) {
            // With no recording path, tapping record does nothing.
            if (voicePath != null) {
                ListenLookPractiseActivity.startFromContext(context, 1, bookDetail, "create", voicePath);
            }
        } else if (id == R.id.sharePic) {
            eventTracker.report(context, "跟读报告弹窗--点击分享跟读报告");
            // Both storage permissions are checked together, and the listener gets one combined
            // report. The board opens only when all are granted and a student is present, and a
            // denial shows a toast instead.
            Dexter.withActivity(this)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new BaseMultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                if (student != null) {
                                    showShareBoard();
                                }
                            } else {
                                PermissionHelper.showToast(context, "您拒绝给予权限，分享将无法正常使用");
                            }
                        }
                    }).check();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands platform results to UMShareAPI so the share callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The share API is released before the activity is torn down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the exit and enter animation when this activity leaves the foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        // These keys must match the ones written in start.
        bookDetail = getIntent().getParcelableExtra("bookDetail");
        voicePath = getIntent().getStringExtra("voice_path");
        resultEntity = getIntent().getParcelableExtra("result_entity");
        student = SessionManager.getCurrentStudent();
        // Without a result, the window keeps its default size and the views stay unfilled, and no
        // event is reported.
        if (resultEntity != null) {
            if (!TextUtils.isEmpty(resultEntity.activity_image_url))
                ImageUtils.loadImage(context, resultEntity.activity_image_url, ivEventIcon);
            setImmersiveFlags(true, false);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Both dimensions are set to MATCH_PARENT so the dialog window covers the screen over
            // a drawable background.
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes((attributes));
            window.setBackgroundDrawableResource(R.drawable.translate_bg);
            fillResultViews();
            eventTracker.report(context, "跟读报告弹框");
        }
    }

    /**
     * Returns true for every event that reaches the activity, and never calls super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点空白 防止关闭
        return true;
    }

    /**
     * voicePath may be null, and then the record button has no effect.
     */
    public static void start(Context context, BookDetailEntity bookDetail,
                             EventBookResultEntity resultEntity, String voicePath) {
        context.startActivity(new Intent(context, ShareDialogActivity.class)
                .putExtra("bookDetail", bookDetail)
                .putExtra("voice_path", voicePath)
                .putExtra("result_entity", resultEntity)
        );
    }
}
