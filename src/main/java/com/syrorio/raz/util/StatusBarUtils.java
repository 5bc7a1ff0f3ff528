/*
 * Switches status bar text and icons between dark and light, choosing one of three ways by the
 * value RomUtils.getRomType returns: a vendor window flag set through reflection, a FlymeUtils
 * call, or the standard decor-view system UI flag. Any other type value changes nothing.
 */
package com.syrorio.raz.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * 设置状态栏黑色字体图标，
     *
     * @param activity 当前的页面
     */
    private static void setDecorLightStatusBar(Activity activity, boolean isLight) {
        View decorView = activity.getWindow().getDecorView();
        int systemUi = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; the OR and the AND-NOT keep every other
        // visibility flag already on the decor view.
        decorView.setSystemUiVisibility(isLight ? (systemUi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (systemUi & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }


    /**
     * 设置状态栏暗色模式，MIUI
     *  @param activity 需要设置的activity
     * @param isDarkMode  true为白色模式，字体图标深色,  false为黑色流行
     * @return boolean 成功执行返回true
     */
    private static boolean setMiuiLightStatusBar(Activity activity, boolean isDarkMode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            // The flag value is read from a static field of a class looked up by name. If that
            // class, the field or the setExtraFlags method is absent on the device, the exception
            // is printed and false is returned.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as the mask limits the
            // change to that one bit, so passing the flag as the value sets it and passing 0
            // clears it.
            extraFlagField.invoke(activity.getWindow(), isDarkMode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean setFlymeLightStatusBar(Activity activity, boolean isDarkMode) {
        if (activity!=null){
            FlymeUtils.setStatusBarDarkMode(activity,isDarkMode);
        }
        // Returns true even when activity is null and nothing was done.
        return true;
    }


    /**
     * 根据不同的系统改变状态栏字体颜色
     *  @param activity    需要设置的activity
     * @param isDarkMode  true为白色模式，字体图标深色,  false为黑色流行
     */
    public static void setStatusBarLightMode(Activity activity, boolean isDarkMode) {
        // The boolean results of the helpers are ignored here.
        int RomCase = RomUtils.getRomType();

        //1 MIUI 2魅族 3 其他
        switch (RomCase) {
            case 2:
                setFlymeLightStatusBar(activity, isDarkMode);
                break;
            case 1:
                setMiuiLightStatusBar(activity, isDarkMode);
                break;
            case 3:
                setDecorLightStatusBar(activity, isDarkMode);
                break;
            default:
        }
    }


}
