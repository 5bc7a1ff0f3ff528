// Stand-in for the Umeng social share SDK (not served here): only what this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Entry point of the share SDK. No share platform service can be reached here, so nothing is ever
 * pending for {@link #onActivityResult}; {@link #isInstall} asks the package manager for the
 * platform's client app.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** Whether the client app of {@code platform} (WeChat, QQ) is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Context ctx = activity != null ? activity : context;
        if (ctx == null || platform == null) {
            return false;
        }
        try {
            ctx.getPackageManager().getPackageInfo(clientPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform client was started by this stand-in, so no result is awaited
    }

    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
        context = null;
    }

    private static String clientPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            default:
                return "com.tencent.mobileqq";
        }
    }
}
