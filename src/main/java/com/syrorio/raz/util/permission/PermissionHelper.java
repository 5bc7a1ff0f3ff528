/*
 * Gives two ways to react to a missing permission: a toast with the given message, or an OK/Cancel
 * dialog. Confirming the dialog opens this app's details page in system settings and then hands
 * control to the caller's callback. showToast, showTip and showMessage delegate to
 * showPermissionTip, and the six dialog-named methods, openAppSettings among them, each delegate
 * to showPermissionDialog. isMiui, isEmui and isFlyme forward to RomUtils, and no state is kept.
 */
package com.syrorio.raz.util.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.util.RomUtils;
import com.syrorio.raz.util.ToastUtils;

/**
 * 权限被拒绝后的提示，以及打开本应用的权限设置页
 */
public class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * 提示缺少的权限
     */
    public static void showPermissionTip(Context context, String message) {
        // The context argument is not used; the toast goes through ToastUtils alone.
        ToastUtils.showToast(message);
    }

    public static void showToast(Context context, String message) {
        showPermissionTip(context, message);
    }

    public static void showTip(Context context, String message) {
        showPermissionTip(context, message);
    }

    public static void showMessage(Context context, String message) {
        showPermissionTip(context, message);
    }

    /**
     * 权限被拒绝：弹窗询问是否去设置页打开权限
     */
    public static void showPermissionDialog(Context context, DialogFactory.DialogCallback callback) {
        // The callback may be null; on confirm the settings page opens either way, and the
        // caller's onConfirm runs after startActivity returns.
        DialogFactory.createOkCancelDialog(context, "权限申请",
                "缺少必要的权限，该功能无法使用。请到“设置-应用-权限”中打开所需权限。",
                "去设置", "取消", true, new DialogFactory.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        openSettings(context);
                        if (callback != null) callback.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) callback.onCancel();
                    }
                }).show();
    }

    public static void showDeniedDialog(Context context, DialogFactory.DialogCallback callback) {
        showPermissionDialog(context, callback);
    }

    public static void showPermissionDenied(Context context, DialogFactory.DialogCallback callback) {
        showPermissionDialog(context, callback);
    }

    /**
     * Shows the same dialog as the other handlers and does not open settings directly; settings
     * open only if the user confirms.
     */
    public static void openAppSettings(Context context, DialogFactory.DialogCallback callback) {
        showPermissionDialog(context, callback);
    }

    public static void onPermissionDenied(Context context, DialogFactory.DialogCallback callback) {
        showPermissionDialog(context, callback);
    }

    public static void onPermissionsDenied(Context context, DialogFactory.DialogCallback callback) {
        showPermissionDialog(context, callback);
    }

    public static void handleDenied(Context context, DialogFactory.DialogCallback callback) {
        showPermissionDialog(context, callback);
    }

    /**
     * 打开本应用的详情（权限）设置页
     */
    private static void openSettings(Context context) {
        // Targets the app-details screen for this package through a package: URI, and NEW_TASK
        // lets it start from a non-Activity context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 各家系统的权限设置页不同，按系统判断
    public static boolean isMiui() {
        return RomUtils.isMiui();
    }

    public static boolean isEmui() {
        return RomUtils.isEmui();
    }

    public static boolean isFlyme() {
        return RomUtils.isFlyme();
    }
}
