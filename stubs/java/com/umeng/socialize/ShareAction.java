// Stand-in for the Umeng social share SDK (not served here): only what this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * One share: a share board to pick a platform, then the share itself. The platforms' share services
 * cannot be reached here, so {@link #share()} always ends in {@link UMShareListener#onError}.
 */
public class ShareAction {
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private BaseMediaObject media;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /** Shows the share board; a pick goes to the board callback, or is shared directly. */
    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SHARE_MEDIA[] list = displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = showWord(list[i]);
        }
        // The stub lists the platforms in a plain AlertDialog, while the SDK shows its own share
        // board panel with platform icons.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA picked = list[which];
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(picked, names[which]), picked);
                    } else {
                        setPlatform(picked).share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Hands the media to the platform: no platform service is reachable, so the share fails. */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        // as the SDK does, log what is handed to the platform
        android.util.Log.i("umengsocial", "share to " + target + ": " + media);
        if (listener == null) {
            return;
        }
        final String reason;
        if (target == null) {
            reason = "no share platform chosen";
        } else if (media == null || media.toUrl() == null) {
            reason = "nothing to share";
        } else if (!UMShareAPI.get(activity).isInstall(activity, target)) {
            reason = "client of " + target + " is not installed";
        } else {
            reason = "share service of " + target + " cannot be reached";
        }
        mainHandler.post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable(reason));
        });
    }

    private static String showWord(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            default:
                return "QQ空间";
        }
    }
}
