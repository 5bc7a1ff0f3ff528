/*
 * Turns a banner JSON string into navigation: route parses it into a BannerEntity and dispatches
 * on its type field, where 1 goes to a named in-app target, 2 to a book detail page and 3 to a web
 * page, and any other type does nothing. The isTask flag is forwarded unchanged to the activity
 * starters. Two cases do not receive it: the NotificationActivity case, whose starter takes only
 * the context, and the TaskHomeActivity case, which posts an event instead of starting anything.
 */
package com.syrorio.raz.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.NotificationActivity;
import com.syrorio.raz.ui.activity.VipRequestActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.MessageBuilder;
import com.syrorio.raz.util.SessionManager;

import app.util.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BannerEntity;

public class BannerRouter {

    public static int routeVersion = 1;

    public static void route(Context context, String banner, boolean isTask) {
        BannerEntity bannerEntity = JSON.parseObject(banner, BannerEntity.class);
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
        // Route names must match exactly, and unknown names do nothing. TaskHomeActivity is not
        // started here; a type-1 MessageBuilder is posted on RxBus for whatever subscriber reacts
        // to it.
        switch (bannerEntity.route) {
            case "TaskHomeActivity":
                RxBus.getInstance().post(new MessageBuilder().setType(1));
                break;
            case "VipRequestActivity":
                VipRequestActivity.startWithFlag(context, isTask);
                break;
            case "NotificationActivity":
                NotificationActivity.start(context);
                break;
            case "EventWeekActivity":
                if (bannerEntity.detail == null) return;
                // The native event page opens when there is no homepage URL or when
                // has_click_activity is 1. Otherwise a personalised web URL is built. A null
                // detail or a missing current student ends routing without opening anything.
                if (TextUtils.isEmpty(bannerEntity.detail.homepage_url) || bannerEntity.detail.has_click_activity == 1) {
                    EventWeekActivity.start(context, bannerEntity.detail, isTask);
                } else {
                    StudentEntity studentEntity = SessionManager.getCurrentStudent();
                    if (studentEntity == null) return;
                    try {
                        // Name and class are URL-encoded as UTF-8, but the portrait is appended as
                        // is. For example, homepage_url H, name "A B", class "3/1" and no portrait
                        // give H?name=A+B&class=3%2F1&pic=.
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
        // ext_id must hold a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException, which nothing here catches. The source tag passed along is always
        // "bookstore".
        BookDetailActivity.start(context, Integer.parseInt(bannerEntity.ext_id), "bookstore", bannerEntity.detail, isTask
        );
    }

    private static void openWeb(Context context, BannerEntity bannerEntity, boolean isTask) {
        // A null or empty h5_url opens no page.
        if (TextUtils.isEmpty(bannerEntity.h5_url)) return;
        WebActivity.startWithFlags(context, bannerEntity.h5_url, isTask);
    }
}
