/*
 * Wraps the XG push manager for account binding, unregistration, tags and account removal, and
 * routes banner payloads that arrive with notifications. wakeMainActivity looks for a running task
 * rooted at MainActivity. If one is found, it brings that task forward when needed and routes the
 * payload at once through handleBanner; otherwise it starts MainActivity with the payload in its
 * intent. handleBanner parses the JSON into a BannerEntity and dispatches on its type to a named
 * screen, a book detail page or a web page.
 */
package com.syrorio.raz.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.NotificationActivity;
import com.syrorio.raz.ui.activity.VipRequestActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.MessageBuilder;
import com.syrorio.raz.util.SessionManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import app.util.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BannerEntity;

/**
 * 信鸽推送工具类
 */

public class XGPushHelper {


    /**
     * These are thin pass-throughs to XGPushManager. Results come back through the callback where
     * one is taken; setTag and deleteTag take none.
     */
    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        XGPushManager.bindAccount(context, account, callback);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        XGPushManager.unregisterPush(context, callback);
    }

    public static void setTag(Context context, String newTag) {
        XGPushManager.setTag(context, newTag);
    }

    public static void deleteTag(Context context, String oldTag) {
        XGPushManager.deleteTag(context, oldTag);
    }

    public static void deleteAllAccounts(Context context, XGIOperateCallback callback) {
        XGPushManager.delAllAccount(context, callback);
    }

    public static void wakeMainActivity(Context context, String extra) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 20 running tasks and stops at the first whose base activity is
        // MainActivity, keeping its id for moveTaskToFront. taskId stays 0 only when nothing
        // matches, and is then not used.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        boolean isRunningApp = false;
        int taskId = 0;
        if (list != null) {
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                if (taskInfo.baseActivity.getClassName().equals(MainActivity.class.getName())) {
                    isRunningApp = true;
                    taskId = taskInfo.id;
                    break;
                }
            }
        }
        boolean isTop = false;
        // The first list element is the most recent task. The app counts as on top when that
        // task's top activity belongs to this package.
        if (list != null && !list.isEmpty()) {
            ActivityManager.RunningTaskInfo topTask = list.get(0);
            String packageName = topTask.topActivity.getPackageName();
            if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                isTop = true;
            }
        }
        // Example: the tasks [another app, this app rooted at MainActivity with id 42] give
        // isRunningApp true, taskId 42 and isTop false. Task 42 is therefore moved to the front
        // with the home screen behind it, and then the banner is routed.
        if (isRunningApp) {
            if (!isTop) {
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME);
            }
            handleBanner(context, extra, true);
        } else {
            // With no MainActivity task, routing is deferred: actionType 1 and the raw payload
            // under "extra" travel to MainActivity in its intent.
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("actionType", 1);
            mainIntent.putExtra("extra", extra);
            MainActivity.startWithIntent(context, mainIntent);
        }
    }

    /**
     * Null or empty payloads, JSON that parses to null, and any type other than 1, 2 or 3 are all
     * ignored.
     */
    public static void handleBanner(Context context, String banner, boolean isTask) {
        if (TextUtils.isEmpty(banner)) return;
        BannerEntity bannerEntity = JSON.parseObject(banner, BannerEntity.class);
        if (bannerEntity == null) return;
        switch (bannerEntity.type) {
            case 1:
                routeByName(context, bannerEntity, isTask);
                break;
            case 2:
                openBookDetail(context, bannerEntity, isTask);
                break;
            case 3:
                openWeb(context, bannerEntity, isTask);
                break;
        }
    }

    private static void routeByName(Context context, BannerEntity bannerEntity, boolean isTask) {

        if (TextUtils.isEmpty(bannerEntity.route)) return;
        switch (bannerEntity.route) {
            case "TaskHomeActivity":
                // Instead of starting an activity, this posts a type-1 message carrying ext_id on
                // RxBus.
                RxBus.getInstance().post(new MessageBuilder().setType(1).setExtId(bannerEntity.ext_id));
                break;
            case "VipRequestActivity":
                VipRequestActivity.startWithFlag(context, isTask);
                break;
            case "NotificationActivity":
                // FLAG_ACTIVITY_NEW_TASK is added only when isTask is true, which the push paths
                // pass. Starting an activity from a non-Activity context such as a receiver needs
                // this flag.
                context.startActivity(new Intent(context, NotificationActivity.class).addFlags(isTask ? Intent.FLAG_ACTIVITY_NEW_TASK : 0));
                break;
            case "EventWeekActivity":
                if (bannerEntity.detail == null) return;
                // The native event page opens when there is no homepage URL or when
                // has_click_activity is 1; otherwise a personalised web URL is built. A null
                // detail or a missing current student opens nothing.
                if (TextUtils.isEmpty(bannerEntity.detail.homepage_url) || bannerEntity.detail.has_click_activity == 1) {
                    EventWeekActivity.start(context, bannerEntity.detail, isTask);
                } else {
                    StudentEntity studentEntity = SessionManager.getCurrentStudent();
                    if (studentEntity == null) return;
                    try {
                        // Example: homepage_url H, name "A B", class "3/1" and no portrait give
                        // H?name=A+B&class=3%2F1&pic=. A portrait, when present, is appended
                        // unencoded.
                        StringBuilder url = new StringBuilder(bannerEntity.detail.homepage_url);
                        url.append("?name=");
                        url.append(URLEncoder.encode(studentEntity.name, "utf-8"));
                        url.append("&class=");
                        url.append(URLEncoder.encode(studentEntity.class_name, "utf-8"));
                        if (TextUtils.isEmpty(studentEntity.portrait)) {
                            url.append("&pic=");
                        } else {
                            url.append("&pic=").append(studentEntity.portrait);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("event", bannerEntity.detail);
                        EventWebActivity.start(context, url.toString(), bundle, isTask);
                    } catch (UnsupportedEncodingException e) {
                        LogUtils.logWarning(e.getMessage());
                    }
                }
                break;
        }
    }

    private static void openBookDetail(Context context, BannerEntity bannerEntity, boolean isTask) {
        // ext_id must parse as a decimal int, otherwise NumberFormatException propagates out of
        // handleBanner.
        BookDetailActivity.start(context, Integer.parseInt(bannerEntity.ext_id), "bookstore", bannerEntity.detail, isTask);
    }

    private static void openWeb(Context context, BannerEntity bannerEntity, boolean isTask) {
        if (TextUtils.isEmpty(bannerEntity.h5_url)) return;
        WebActivity.startWithFlags(context, bannerEntity.h5_url, isTask);
    }
}
