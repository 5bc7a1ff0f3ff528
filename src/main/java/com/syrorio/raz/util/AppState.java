/*
 * Static flags for the whole process that start false at each launch; isUpdating is volatile so
 * other threads see changes.
 */
package com.syrorio.raz.util;

/**
 * 应用运行期间的全局标记
 */
public class AppState {
    /**
     * 本次运行已提示过“您已进入护眼模式”
     */
    public static boolean eyeCareToastShown;
    /**
     * 正在检查或下载新版本
     */
    public static volatile boolean isUpdating;
    /**
     * 本次运行不再自动检查更新（已提示过新版本）
     */
    public static boolean skipUpdate;

    private AppState() {
    }
}
