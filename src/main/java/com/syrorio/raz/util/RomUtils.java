/*
 * Identifies the phone's system from system properties, the manufacturer and the display string,
 * and from that chooses how the status-bar text colour can be set. Property reads first use the
 * hidden SystemProperties class through reflection and fall back to running getprop. Nothing is
 * cached, so each check repeats the lookup.
 */
package com.syrorio.raz.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 判断手机系统（MIUI、EMUI、Flyme 等）
 */
public class RomUtils {

    private RomUtils() {
    }

    /**
     * 读取系统属性
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // An empty result from reflection, whether the property is unset or the call failed,
            // falls through to the shell command.
            String value = (String) get.invoke(null, key, "");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ignored) {
        }
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            // Only the first output line is used, trimmed; no output gives "".
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String manufacturer() {
        // Lowercased with Locale.ROOT so that the contains checks do not depend on the device
        // language.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }

    public static boolean isHuawei() {
        return manufacturer().contains("huawei") || isEmui();
    }

    public static boolean isOppo() {
        return manufacturer().contains("oppo");
    }

    public static boolean isVivo() {
        return manufacturer().contains("vivo");
    }

    /**
     * 状态栏字体颜色的设置方式：1 MIUI，2 魅族，3 其他（6.0 以上），0 不支持
     */
    public static int getRomType() {
        // MIUI is checked before Flyme, and both before the API level, so a MIUI build on Android
        // 6.0 still returns 1.
        if (isMiui()) {
            return 1;
        }
        if (isFlyme()) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return 3;
        }
        return 0;
    }

    /**
     * 能否设置状态栏深色字体
     */
    public static boolean isLightStatusBarSupported() {
        return getRomType() != 0;
    }
}
