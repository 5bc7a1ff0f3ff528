/*
 * Detects a display notch, measures its height and sets whether a window may draw into the notch
 * area. On Android P and later, each public method uses the platform DisplayCutout or
 * layoutInDisplayCutoutMode. On older systems it asks RomUtils which vendor ROM is running and
 * dispatches to a vendor helper that reads a system property or calls a vendor API by reflection.
 * The reflection helpers log a missing API and fall back to false or 0, so callers get a value
 * instead of an exception.
 */
package com.syrorio.raz.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 刘海屏辅助类
 * - 支持带刘海屏的手机适配
 */
public class NotchScreenUtil {
    private static String tag = "NotchScreenFitUtil";
    /**
     * 获取刘海屏高度
     */
    public static int getNotchHeight(Window window) {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached to a window, and that
            // case returns 0 as if there were no notch.
            DisplayCutout displayCutout = window.getDecorView().getRootWindowInsets() == null ? null : window.getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout == null){
                //非刘海屏
                return 0;
            }
            // The safe top inset is how far content must stay below the top edge, e.g. 80 px for a
            // top notch; a cutout only on a side edge gives 0 here.
            return displayCutout.getSafeInsetTop();
        }

        // Before P, the ROM checks run in this order and the first match wins; unrecognised ROMs
        // report 0.
        if (RomUtils.isMiui()) {
            return getNotchResourceHeight(window.getContext());
        }else if(RomUtils.isHuawei()){
            return getHuaweiNotchHeight(window.getContext());
        }else if(RomUtils.isOppo()){
            return getOppoNotchHeight();
        }else if(RomUtils.isVivo()){
            // For Vivo, the height is taken to be the status bar height rather than measured from
            // the notch.
            return getSafeAreaHeight(window.getContext());
        } else {
            return 0;
        }
    }
    /**
     * 获取系统资源中的刘海高度
     */
    private static int getNotchResourceHeight(Context context) {

        int resourceId = 0;
        int result = 0;
        //判断是否全面屏
        int isFullScreen = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // force_black is read from global settings and defaults to 0 when absent; a value of 1
            // skips the resource lookup and returns 0.
            isFullScreen = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
        }
        //判断是否有刘海屏
        if (isFullScreen != 1) {
            // getIdentifier returns 0 when the system defines no notch_height dimen, which leaves
            // the result at 0.
            resourceId = context.getResources()
                    .getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 是否带有刘海屏
     */
    public static boolean hasNotch(Window window) {
        // android  系统版本号
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           DisplayCutout displayCutout = window.getDecorView().getRootWindowInsets() == null ? null : window.getDecorView().getRootWindowInsets().getDisplayCutout();
           // Any non-null cutout counts as a notch, wherever it sits; missing root insets count as
           // no notch.
           return displayCutout != null;
        }

        // 其他厂商的判断
        if (RomUtils.isMiui()) {
            return isMiuiNotch();
        }else if(RomUtils.isHuawei()){
            return isHuaweiNotch(window.getContext());
        }else if(RomUtils.isOppo()){
            return isOppoNotch(window.getContext());
        }else if(RomUtils.isVivo()){
            return isVivoNotch(window.getContext());
        }else{
            return false;
        }
    }

    /**
     * 设置是否填充刘海区域
     */
    public static void setLayoutInCutout(Window window, boolean isFill) {
        // android  系统版本号
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if(isFill){
                // SHORT_EDGES lets content extend into cutouts on the short screen edges, while
                // NEVER keeps content out of the cutout area.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }else{
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
            window.setAttributes(lp);
        }else if (RomUtils.isMiui()) {
            setMiuiNotchFlag(window, isFill);
        }else if(RomUtils.isHuawei()){
            setHuaweiNotchFlag(window, isFill);
        }
    }

    //############## 华为手机 ##################

    /**
     * 判断是否有刘海屏
     */
    private static boolean isHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // The vendor class is loaded at runtime, so the app still builds and runs without it;
            // each failure is logged and the method returns false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The class is passed as the receiver, which a static method ignores.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e(tag, "isNotchScreenInHuaWei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(tag, "isNotchScreenInHuaWei NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.e(tag, "isNotchScreenInHuaWei IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.e(tag, "isNotchScreenInHuaWei InvocationTargetException");
        }
        return ret;
    }

    /**
     * 获取刘海尺寸：width、height
     * int[0]值为刘海宽度 int[1]值为刘海高度。
     */
    private static int getHuaweiNotchHeight(Context context) {
        // Starts as {0, 0}, so any reflection failure returns a height of 0.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e(tag, "getNotchHeightHuaWei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(tag, "getNotchHeightHuaWei NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.e(tag, "getNotchHeightHuaWei IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.e(tag, "getNotchHeightHuaWei InvocationTargetException");
        }
        // Index 1 holds the height of the returned width-height pair; e.g. {324, 80} gives 80.
        return ret[1];
    }

    /**
     * 设置应用窗口在华为刘海屏手机使用刘海区
     * @param window 应用页面window对象
     * @param isDisPlayInNotch 是否使用刘海区显示
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setHuaweiNotchFlag(Window window, boolean isDisPlayInNotch) {
        final int FLAG_NOTCH_SUPPORT = 0x00010000;
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            // Wraps the window's current LayoutParams in the vendor LayoutParamsEx;
            // isDisPlayInNotch then picks addHwFlags or clearHwFlags for the flag.
            Object layoutParamsExObj = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class).newInstance(window.getAttributes());
            Method method;
            if (isDisPlayInNotch) {
                method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            } else {
                method = layoutParamsExCls.getMethod("clearHwFlags", int.class);
            }
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(tag, isDisPlayInNotch ? "hw add notch screen flag api error" : "hw clear notch screen flag api error");
        } catch (Exception e) {
            Log.e(tag, "other Exception");
        }
    }

    //############## vivo  ##################

    /**
     * 判断是否有刘海屏
     * 通过 FtFeature.isFtFeatureSupport 方法的返回值判断，该类不在Android Framework 源码内
     */
    private static boolean isVivoNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The feature class is looked up at runtime; when it or its method is missing, or the
            // call fails, the error is logged and false is returned.
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFtFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, 0x00000020);
        } catch (ClassNotFoundException e) {
            Log.e(tag, "isNotchScreenInVIVO ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(tag, "isNotchScreenInVIVO NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.e(tag, "isNotchScreenInVIVO IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.e(tag, "isNotchScreenInVIVO InvocationTargetException");
        }
        return ret;
    }

    //############## oppo  ##################

    /**
     * 判断是否有刘海屏
     * 当features中出现此特性时，表示该设备为oppo刘海屏
     */
    private static boolean isOppoNotch(Context context) {
        // The result depends only on whether this system feature is declared; no height is read
        // here.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 获取刘海高度
     * @return 异形屏的高度。显示黑边使用。
     */
    private static int getOppoNotchHeight() {
        int result = 0;
        // The height is the text after the property's last comma, e.g. a value ending in ",80"
        // gives 80. A missing comma, an empty tail or a tail with non-digits leaves the result at
        // 0.
        String noti = RomUtils.getSystemProperty("ro.oppo.screen.heteromorphism");
        if(!TextUtils.isEmpty(noti)) {
            int index = noti.lastIndexOf(",");
            if(index >= 0) {
                int heightIndex = index + 1;
                String heightStr = noti.substring(heightIndex);
                if(!TextUtils.isEmpty(heightStr) && TextUtils.isDigitsOnly(heightStr)) {
                    result = Integer.parseInt(heightStr);
                }
            }
        }
        return result;
    }

    //############## miui 小米手机  ##################

    /**
     * 通过反射设置或清除小米刘海区域的窗口标志
     */
    private static void setMiuiNotchFlag(Window window, boolean isDisPlayInNotch) {
        try {
            Method method;
            if (isDisPlayInNotch) {
                // The Window method is looked up at runtime; if it is missing or the call fails,
                // the error is logged at info level and nothing changes.
                method = Window.class.getMethod("addExtraFlags", int.class);
            } else {
                method = Window.class.getMethod("clearExtraFlags", int.class);
            }
            // The three bits are combined into one mask, so a single call sets or clears all of
            // them together.
            int flag = 0x00000100 | 0x00000200 | 0x00000400;
            method.invoke(window, flag);
        } catch (Exception e) {
            Log.i(tag, isDisPlayInNotch ? "addExtraFlags not found." : "clearExtraFlags not found");
        }
    }


    private static boolean isMiuiNotch() {
        // Only the exact property value "1" counts as a notch; because the literal is the
        // receiver, a null property simply gives false.
        return "1".equals(RomUtils.getSystemProperty("ro.miui.notch"));
    }

    //############## 一般方法 ##################
    /**
     * 获取安全区高度
     */
    private static int getSafeAreaHeight(Context context) {
        int statusBarHeight = DisplayUtils.getStatusBarHeight(context);
        return statusBarHeight;
    }
}
