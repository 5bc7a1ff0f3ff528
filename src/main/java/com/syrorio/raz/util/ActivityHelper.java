/*
 * Keeps a static list of open activities: each registers itself, is removed when destroyed, and
 * all registered ones are finished together when the app exits.
 */
package com.syrorio.raz.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 管理Activity,退出app的时候需要 finis Activity 避免出现后台任务
 */
public class ActivityHelper {

    private static ArrayList<Activity> activities = new ArrayList<Activity>();

    /**
     * @param activity 添加activity
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * @param activity 销毁时移除
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用时调用
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Empties the list after finishing so later calls start from nothing.
        activities.clear();
    }
}
