// Stand-in for the Tencent XG push SDK (not served here): only what this app calls.
package com.tencent.android.tpush;

import android.content.Context;

/** Settings for the vendor channels (Xiaomi, Huawei, Meizu) the push SDK may use. */
public class XGPushConfig {
    /**
     * Only kept here; the SDK registers vendor push channels with them.
     */
    private static String miPushAppId;
    private static String miPushAppKey;
    private static String mzPushAppId;
    private static String mzPushAppKey;
    private static boolean huaweiDebug;
    private static boolean otherPushEnabled;

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void setMzPushAppId(Context context, String appId) {
        mzPushAppId = appId;
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        mzPushAppKey = appKey;
    }

    public static void setHuaweiDebug(boolean debug) {
        huaweiDebug = debug;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPushEnabled = enable;
    }

    public static boolean isUsedOtherPush(Context context) {
        return otherPushEnabled;
    }
}
