/*
 * Static helpers for unit conversion, screen metrics, a device identifier and foreground-activity
 * checks. The identifier falls back to a random value kept in shared preferences, and the
 * top-activity check reads RazApplication's currentActivity field.
 */
package com.syrorio.raz.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;

import com.syrorio.raz.RazApplication;

import java.util.UUID;

/**
 * 屏幕尺寸、设备信息相关
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        // System resources give the device density without a Context. Rounding is to nearest, so
        // 10dp at density 1.5 is 15px and 1dp at 0.75 is 1px.
        return dpToPx(Resources.getSystem(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(context.getResources(), dp);
    }

    public static int dpToPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimen by name and gives 0 when no resource id
        // is found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 设备号：ANDROID_ID，取不到时用首次生成并保存的随机号
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        androidId = sp.getString("device_id", null);
        // The first fallback call builds a 16-character hex id from a UUID with its dashes removed
        // and saves it under device_id. Later calls read it back, so it stays fixed until app data
        // is cleared; apply writes in the background, but the in-memory preferences already hold
        // the value.
        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sp.edit().putString("device_id", androidId).apply();
        }
        return androidId;
    }

    /**
     * SIM 卡是否可用
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // False when the telephony service is unavailable or the SIM is in any state other than
        // ready.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 该页面是否在前台
     */
    public static boolean isActivityOnTop(Activity activity) {
        return activity != null && isTopActivity(activity.getClass().getName());
    }

    /**
     * 前台页面是否为该类名的页面
     */
    public static boolean isTopActivity(String className) {
        Activity top = RazApplication.getInstance().currentActivity;
        // The exact class name must match, so a subclass does not count; no recorded activity, or
        // one that is finishing, gives false.
        return top != null && !top.isFinishing() && top.getClass().getName().equals(className);
    }
}
