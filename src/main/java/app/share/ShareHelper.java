/*
 * Wraps the social sharing SDK's ShareAction behind a per-Activity singleton that first asks
 * Dexter for storage read and write permissions. Once all are granted, each entry point builds a
 * fresh ShareAction wired to the shared shareListener and attaches any media. It then either
 * shares straight to a platform or opens a board limited to four platforms. Results go out through
 * the optional ResultCallback, and MediaCallback, when set, takes over the board click. Callbacks
 * live on the instance, so they must be set after getInstance for the current activity; release2
 * clears both the activity and the singleton.
 */
package app.share;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.CustomToast;
import app.util.MessageUtil;

/**
 * @Desc 分享处理类
 */
public class ShareHelper {

    public static final String NOT_INSTALL = "NOTINSTALL";
    public static final String SUCCESS_STATUS = "SUCCESS";
    public static final String ERROR_STATUS = "ERROR";
    private static ShareHelper instance;
    private String TAG = "-------Share-----";
    private Activity activity;
    private ShareAction shareAction;

    private MediaCallback mediaCallback;
    private ResultCallback resultCallback;

    /**
     * ShareHelper
     *
     * @param activity 设置分享所在的activity
     */
    private ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开分享
     */
    public void openShareBoard() {
        // Every share path runs only inside this listener, after Dexter reports the permission
        // result; if any permission is denied, a message is shown and no ShareAction is built.
        Dexter.withActivity(this.activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new BaseMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    initShareAction();
                    setupShareBoard();
                    shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
                    shareAction.open();
                } else {
                    MessageUtil.showMessage(activity, "您拒绝给予权限，分享将无法正常使用");
                }
            }
        }).check();
    }

    /**
     * 初始化
     */
    private void initShareAction() {
        // A new ShareAction replaces the previous one on every call, so media must be attached
        // after this, and an earlier board's settings are not carried over.
        shareAction = new ShareAction(activity);
        shareAction.setCallback(shareListener);
    }

    private void setupShareBoard() {
        // Guards against being called before initShareAction has created shareAction.
        if (shareAction == null) return;
        shareAction.setShareboardclickCallback((snsPlatform, share_media) -> {
            // A platform whose app is not installed only gets a toast here; unlike
            // shareToPlatform, ResultCallback is not told NOT_INSTALL.
            if (!UMShareAPI.get(activity).isInstall(activity, share_media)) {
                showMessage("没有安装该应用");
                return;
            }
            // When a MediaCallback is set, it receives the chosen platform and the share is left
            // to the caller; otherwise the click shares at once.
            if (mediaCallback != null) {
                mediaCallback.onMediaSelected(share_media);
            } else {
                shareAction.setPlatform(share_media);
                shareAction.share();
            }
        });
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any share
     * path reaches initShareAction.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success and error reach ResultCallback as SUCCESS_STATUS and ERROR_STATUS; onCancel
            // below only shows a toast and sends no result.
            if (resultCallback != null) {
                resultCallback.onResult2(SUCCESS_STATUS);
            }
            showMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (resultCallback != null) {
                resultCallback.onResult2(ERROR_STATUS);
            }
            showMessage("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMessage("取消分享");
        }
    };


    /**
     * ShareHelper 单例方法
     */
    public static synchronized ShareHelper getInstance(Activity activity) {
        // A different activity replaces the singleton, dropping any callbacks set on the old
        // instance; the same activity reuses it.
        if (instance == null || instance.activity != activity) {
            instance = new ShareHelper(activity);
        }
        return instance;
    }

    /**
     * 分享图片
     *
     * @param platform     要分享的平台
     * @param shareContent 要分享的内容
     */
    public void shareImage(SHARE_MEDIA platform, UMImage shareContent) {
        Dexter.withActivity(this.activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new BaseMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    initShareAction();
                    shareAction.withMedia(shareContent);
                    // A null platform takes the share-board branch in shareToPlatform.
                    shareToPlatform(platform);
                } else {
                    MessageUtil.showMessage(activity, "您拒绝给予权限，分享将无法正常使用");
                }
            }
        }).check();
    }

    /**
     * 分享网页
     *
     * @param target 要分享的平台
     * @param shareWebContent   要分享的内容
     */
    public void shareWeb(SHARE_MEDIA target, UMWeb shareWebContent) {
        Dexter.withActivity(this.activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new BaseMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    initShareAction();
                    shareAction.withMedia(shareWebContent);
                    shareToPlatform(target);
                } else {
                    MessageUtil.showMessage(activity, "您拒绝给予权限，分享将无法正常使用");
                }
            }
        }).check();
    }

    /**
     * 分享
     *
     * @param platform 平台，为null时打开分享面板
     */
    private void shareToPlatform(SHARE_MEDIA platform) {
        if (platform != null) {
            //判断是否安装应用
            if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
                showMessage("没有安装该应用");
                // On a missing app, ResultCallback gets NOT_INSTALL and the share stops before
                // setPlatform.
                if (resultCallback != null) {
                    resultCallback.onResult2(NOT_INSTALL);
                }
                return;
            }
            shareAction.setPlatform(platform);
            shareAction.share();
        } else {
            // With no platform, the board opens with the media the caller already attached.
            setupShareBoard();
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
            shareAction.open();
        }
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface MediaCallback {
        void onMediaSelected(SHARE_MEDIA platformName);
    }

    public interface ResultCallback {
        void onResult2(String result);
    }

    public void setMediaCallback(MediaCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    /**
     * 提示信息
     */
    private void showMessage(String msg) {
        // After release2 clears activity, messages are silently dropped.
        if (activity != null) {

            CustomToast.showInfo(activity, msg);
        }
    }

    /**
     * 释放
     */
    public void release2() {
        // Releasing only while an activity is still held makes a second call a no-op; clearing the
        // static instance forces the next getInstance to build a new helper.
        if (activity != null) {
            UMShareAPI.get(activity).release();
            activity = null;
            instance = null;
        }
    }
}
