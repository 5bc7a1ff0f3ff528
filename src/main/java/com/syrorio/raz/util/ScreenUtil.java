/*
 * Keeps display metrics in static fields, filled from the application context when the class loads
 * and refreshed on demand, and provides dp/sp/px conversions and layout-param size setters.
 * initScreenSize and initScreenMetrics both copy the sizes and densities. Only initScreenMetrics
 * also sets longSide and the status and navigation bar heights, so those remain 0 until it runs.
 * Conversions read density when called, so dp2px and sp2px return 0 while the metrics are unset.
 */
package com.syrorio.raz.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.raz.RazApplication;

import java.lang.reflect.Field;

public class ScreenUtil {
	private static final String TAG = "Demo.ScreenUtil";
	public static int screenWidth;
	public static int screenHeight;
	public static int shortSide; //短边
	public static int longSide;

	public static float density;
	public static float scaledDensity;
	public static float xdpi;
	public static float ydpi;
	public static int densityDpi;

	private static double SCALE_RATIO = 0.85; //宽度的比例
	public static int scaledWidth;// 按比例计算的宽度

	public static int statusBarHeight;//状态栏高度
	public static int navigationBarHeight;//屏幕底部虚拟按键的高度

	static {
		// If the application instance is null at class load, initScreenSize returns early and
		// every field stays 0.
		initScreenSize(RazApplication.getInstance());
	}

	public static void initScreenSize(Context context) {
		if(context == null){
			return;
		}
		DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// shortSide holds the smaller of width and height, whatever the orientation.
		shortSide = screenWidth > screenHeight ? screenHeight : screenWidth ;

		density = dm.density;
		scaledDensity = dm.scaledDensity;
		xdpi = dm.xdpi;
		ydpi = dm.ydpi;
		densityDpi = dm.densityDpi;

		Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
	}


	/**
	 * 按比例计算屏幕宽度
	 */
	public static int getScaledWidth() {
		// The result is also stored in the public scaledWidth: a width of 1080 gives 918.
		scaledWidth = (int) (screenWidth * SCALE_RATIO);
		return scaledWidth;
	}

	public static int getScreenHeight(){
		// A height of 0 is taken to mean the metrics were never loaded, and triggers a full
		// initScreenMetrics.
		if(screenHeight == 0){
			initScreenMetrics(RazApplication.getInstance());
		}
		return screenHeight;
	}

	public static void initScreenMetrics(Context context) {
		if(context == null){
			return;
		}
		DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		shortSide = screenWidth > screenHeight ? screenHeight : screenWidth ;
		longSide = screenWidth < screenHeight ? screenHeight : screenWidth ;

		density = dm.density;
		scaledDensity = dm.scaledDensity;
		xdpi = dm.xdpi;
		ydpi = dm.ydpi;
		densityDpi = dm.densityDpi;

		//在这里也初始化状态栏高度
		statusBarHeight = getStatusBarHeight(context);
		navigationBarHeight = getNavigationBarHeight(context);

		Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
	}


	/**
	 * dp转px
	 */
	public static int dp2px(float dpValue) {
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
		// density 2.75 gives 27.5 + 0.5 = 28.
		int ret = (int) (dpValue * density + 0.5f);
		return ret;
	}

	/**
	 * px转dp
	 */
	public static int px2dp(float pxValue) {
		// 100 px at density 3.0 gives 33.33 + 0.5, truncated to 33.
		return (int) (pxValue / density + 0.5f);
	}

	/**
	 * sp转px
	 */
	public static int sp2px(float spValue) {
		return (int) (spValue * scaledDensity + 0.5f);
	}

	/**
	 * Only the existing LayoutParams object is changed and no layout is requested here, so the
	 * view must already have params.
	 */
	public static void setViewWidth(View view, int width) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
	}

	public static void setViewSize(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
		lp.height = height;
	}

	public static void setViewHeight(View view, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = height;
	}

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		// Reads the status_bar_height id by reflection from the platform's internal dimen class;
		// any failure is caught and leaves the height at 0.
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * 获取底部导航栏高度
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		// getIdentifier returns 0 when the resource does not exist, and the height then stays 0.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		int navigationBarHeight = 0;
		if(resourceId > 0){
			navigationBarHeight = resources.getDimensionPixelSize(resourceId);
		}
		return navigationBarHeight;
	}

}
