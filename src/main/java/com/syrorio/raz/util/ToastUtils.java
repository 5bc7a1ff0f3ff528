/*
 * Shows short messages through CustomToast using the application context, so callers need no
 * Activity. Each method returns early on resource id 0 or on a null or empty string, and resolves
 * resource ids to text before showing. showToast maps to showError, showWarningToast to showInfo,
 * showLongToast to showSuccess, and showCenterToast to showInfoWithDuration with centered gravity.
 */
package com.syrorio.raz.util;

import android.text.TextUtils;
import android.view.Gravity;

import com.syrorio.raz.RazApplication;

import app.util.CustomToast;

public class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int res) {
        // 0 is never a valid resource id, so it serves as the "no message" value.
        if (res == 0) {
            return;
        }
        CustomToast.showError(RazApplication.getInstance(),RazApplication.getInstance().getResources().getString(res));
    }

    public static void showToast(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        CustomToast.showError(RazApplication.getInstance(),string);
    }

    public static void showWarningToast(int res) {
        if (res == 0) {
            return;
        }
        CustomToast.showInfo(RazApplication.getInstance(),RazApplication.getInstance().getResources().getString(res));
    }

    public static void showWarningToast(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        CustomToast.showInfo(RazApplication.getInstance(),string);
    }

    public static void showLongToast(int res) {
        if (res == 0) {
            return;
        }
        CustomToast.showSuccess(RazApplication.getInstance(),RazApplication.getInstance().getResources().getString(res));
    }

    public static void showLongToast(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        CustomToast.showSuccess(RazApplication.getInstance(),string);
    }

    public static void showCenterToast(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        CustomToast.showInfoWithDuration(RazApplication.getInstance(),string, Gravity.CENTER);
    }
}
