/*
 * Sets or clears Flyme's dark status-bar icon flag through hidden window-attribute fields found by
 * reflection.
 */
package com.syrorio.raz.util;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 魅族 Flyme 状态栏
 */
public class FlymeUtils {

    private FlymeUtils() {
    }

    /**
     * 设置状态栏图标为深色（isDarkMode 为 true）或浅色
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean isDarkMode) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is a static field, read with a null receiver, while meizuFlags belongs
            // to this window. Example: flags 0b100 with bit 0b001 become 0b101 in dark mode and
            // stay 0b100 otherwise.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = isDarkMode ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
