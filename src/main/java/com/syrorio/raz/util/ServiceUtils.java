/*
 * Static helpers for manifest meta-data, activity liveness, running-service checks and sending
 * action intents to services. The audio helpers identify AudioPlayerService by a hard-coded class
 * name.
 */
package com.syrorio.raz.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.syrorio.raz.RazApplication;

import java.util.List;

/**
 * 服务、页面状态与应用配置
 */
public class ServiceUtils {

    /**
     * Must match AudioPlayerService's fully qualified name; if that class is moved or renamed, the
     * running check always returns false.
     */
    private static final String AUDIO_PLAYER_SERVICE = "com.syrorio.raz.ui.service.AudioPlayerService";

    private ServiceUtils() {
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data
     */
    public static String getMetaDataValue(String key) {
        Context context = RazApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns non-string meta-data such as integers or booleans into
                // text; a missing key or package gives "".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 页面是否还在（未结束、未销毁）
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // getRunningServices is deprecated and on newer Android versions returns only this app's
        // own services, which still covers the audio check.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // className must not be null; it is compared with the exact class name of each running
            // service.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 音频播放服务是否在运行
     */
    public static boolean isAudioServiceRunning(Context context) {
        return isServiceRunning(context, AUDIO_PLAYER_SERVICE);
    }

    public static boolean isPlayerServiceRunning(Context context) {
        return isAudioServiceRunning(context);
    }

    /**
     * 以指定 action 启动服务
     */
    public static void startServiceWithAction(Context context, String action, Intent intent) {
        // The passed intent is changed in place and must already target the service.
        intent.setAction(action);
        context.startService(intent);
    }

    public static void sendServiceAction(Context context, String action, Intent intent) {
        // Behaves exactly like startServiceWithAction.
        startServiceWithAction(context, action, intent);
    }
}
