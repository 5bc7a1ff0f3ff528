// Stand-in for the Umeng social share SDK (not served here): only what this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share: a network address or an app resource. */
public class UMImage extends BaseMediaObject {
    private final int resId;

    public UMImage(Context context, String url) {
        this.mUrl = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.mUrl = context == null ? null
                : "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public int getResId() {
        return resId;
    }
}
