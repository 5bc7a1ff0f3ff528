/*
 * Routes a tapped banner to a screen, chosen first by its numeric type and then by its route
 * string. Event banners open either a web page, the event homepage or the weekly event screen,
 * according to the event's status and click flag. Some routes post RxBus messages instead of
 * starting an activity. Unknown routes are resolved by class name under the app's ui.activity
 * package. If no such activity exists, a dialog offers to check for a newer app version.
 */
package com.syrorio.raz.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syrorio.raz.customview.dialog.CommonDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.RankMainActivity;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.util.event.MessageBuilder;
import com.syrorio.raz.util.json.gson.GsonUtils;
import com.syrorio.raz.util.update.UpdateClient;
import com.syrorio.raz.util.update.UpdateRequest;

import app.util.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BannerEntity;
import raz.syrorio.razcommonlib.entity.ClientUpgrade;
import raz.syrorio.razcommonlib.entity.EventEntity;

public class BannerRouter {

    public static final int TYPE_EVENT = 1;
    public static final int TYPE_BOOK = 2;
    public static final int TYPE_WEB = 3;

    /**
     * A type other than the three constants does nothing. The route strings are compared
     * case-sensitively.
     */
    public static void openBanner(final Context context, final BannerEntity banner, StudentEntity student, UserPrefs prefs) {
        switch (banner.type) {
            case TYPE_EVENT:
                if ("EventWeekActivity".equals(banner.route)) {
                    // An event banner without detail data is ignored.
                    EventEntity eventEntity = banner.detail;
                    if (eventEntity == null) {
                        return;
                    }
                    // Status 1 opens the event's ready_url with the event id appended. For any
                    // other status, the homepage is used only when a homepage_url exists and
                    // has_click_activity is not 1. Otherwise the weekly event screen is opened.
                    if (eventEntity.status == 1) {
                        openWebWithActId(context, eventEntity.ready_url, eventEntity.id);
                    } else {
                        if (!TextUtils.isEmpty(eventEntity.homepage_url)
                                && eventEntity.has_click_activity != 1) {
                            openEventHomepage(context, eventEntity, student);
                        } else {
                            EventWeekActivity.start(context, eventEntity);
                        }
                    }
                } else if ("RankMainActivity".equals(banner.route)) {
                    RankMainActivity.start(context, 3);
                } else if ("WakeEarsMainActivity".equals(banner.route)) {
                    // The id is parsed only when it is non-empty and made of digits, so a missing
                    // or non-numeric ext_id opens nothing.
                    if (!TextUtils.isEmpty(banner.ext_id) && TextUtils.isDigitsOnly(banner.ext_id)) {
                        WakeEarsMainActivity.start(context, Integer.valueOf(banner.ext_id));
                    }
                } else if ("TaskHomeActivity".equals(banner.route)) {    //打开校内作业
                    // Nothing is started here; the ext_id is handed over as the message extra, and
                    // whoever subscribes to type 1 on the bus does the work.
                    RxBus.getInstance().post(new MessageBuilder()
                            .setType(1)
                            .setExtra(banner.ext_id));
                } else if ("MainActivity".equals(banner.route))
                {
                    // Type 2 carries ext_id as data rather than as an extra, unlike the type 1
                    // message above.
                    RxBus.getInstance().post(new MessageBuilder().setType(2)
                            .setData(banner.ext_id));
                } else if ("FavoriteWordsActivity".equals(banner.route))//单词本
                {
                    WordBookActivity.start(context);
                } else {
                    // Any other event route falls back to a class-name lookup, which shows the
                    // upgrade dialog when the activity is missing.
                    openActivityByRoute(context, banner.route, prefs);
                }
                break;
            case TYPE_BOOK:
                if ("BookDetailActivity".equals(banner.route)) {
                    // ext_id must hold a decimal int for both book routes; Integer.parseInt throws
                    // NumberFormatException for anything else. A book banner with another route
                    // does nothing.
                    int bid = Integer.parseInt(banner.ext_id);
                    BookDetailActivity.start(context, bid, "bookstore");
                } else if ("BookDetailChineseActivity".equals(banner.route)) {
                    BookDetailChineseActivity.newIntentBuilder(
                            context, Integer.parseInt(banner.ext_id), "bookstore").start();
                }
                break;
            case TYPE_WEB:
                if ("WebActivity".equals(banner.route)) {
                    WebActivity.builder(context, banner.h5_url).start();
                } else {
                    // The class name is built the same way as in openActivityByRoute, but h5_url
                    // is passed as the "url" extra. A missing class only logs a warning and shows
                    // no dialog. For example, package p and route XActivity give
                    // p.ui.activity.XActivity.
                    try {
                        String app = context.getPackageName();
                        StringBuilder routeBuilder = new StringBuilder(app);
                        routeBuilder.append(".ui.activity.").append(banner.route);
                        Intent landingIntent = new Intent().setClassName(app, routeBuilder.toString());
                        landingIntent.putExtra("url", banner.h5_url);
                        context.startActivity(landingIntent);
                    } catch (RuntimeException e) {
                        LogUtils.logWarning("页面不存在，route有误");
                    }
                }
                break;
        }

    }

    /**
     * The query string is appended with "?", so the url is expected to carry no query of its own.
     * For example, url u and actId 7 give u?act_id=7. An empty url opens nothing.
     */
    public static void openWebWithActId(Context context, String url, int actId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append("?act_id=").append(actId);
        WebActivity.start(context, builder.toString());
    }

    public static void openEventHomepage(Context context, EventEntity event, StudentEntity currentStudent) {
        // Without a current student no page is opened, because the name and class parameters
        // cannot be filled.
        if (null == currentStudent) {
            return;
        }

        try {

            StringBuilder homeUrlBuilder = new StringBuilder(event.homepage_url);
            homeUrlBuilder.append("?name=");
            // Name and class are URL-encoded as UTF-8, so "Li Ming" becomes "Li+Ming". The
            // portrait value below is appended without encoding.
            homeUrlBuilder.append(URLEncoder.encode(currentStudent.name, "utf-8"));
            homeUrlBuilder.append("&class=");
            homeUrlBuilder.append(URLEncoder.encode(currentStudent.class_name,"utf-8"));

            // An empty portrait still writes an empty pic parameter, so the query keeps the same
            // three keys either way.
            if(TextUtils.isEmpty(currentStudent.portrait)){
                homeUrlBuilder.append("&pic=");
            } else {
                homeUrlBuilder.append("&pic=");
                homeUrlBuilder.append(currentStudent.portrait);
            }

            String targetUrl = homeUrlBuilder.toString();
            Bundle bundle = new Bundle();
            // The event travels to the web screen as a Parcelable under the key "event", next to
            // the built URL.
            bundle.putParcelable("event", event);
            EventWebActivity.start(context, targetUrl, bundle);
        } catch (UnsupportedEncodingException e) {
            LogUtils.logWarning(e.getMessage());
        }
    }

    /**
     * 按route打开页面，页面不存在时提示升级
     */
    public static void openActivityByRoute(final Context context, final String route, final UserPrefs prefs) {
        // The target is packageName + ".ui.activity." + route; startActivity throws
        // ActivityNotFoundException, a RuntimeException, when no such activity is declared.
        String app = context.getPackageName();
        StringBuilder builder = new StringBuilder(app);
        builder.append(".ui.activity.").append(route);
        try {
            Intent landingIntent = new Intent().setClassName(app, builder.toString());
            context.startActivity(landingIntent);
        } catch (RuntimeException e) {
            CommonDialog dialog = DialogFactory.createCancelOkDialog(context,
                    "提醒",
                    "当前版本不支持此功能，请升级版本哦~",
                    "去升级", "取消", true, new DialogFactory.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // The check runs only after the user confirms. prefs supplies the
                            // token at that moment, and the lambda keeps context and prefs alive
                            // until the request finishes.
                            UpdateClient.with(context)
                                    .setRequest("https://reading.example/api/student/v1/util/version-info", prefs.getUserToken())
                                    .setManual(true)
                                    .setRequestCode(110)
                                    .setParser(response -> {
                                        // A null parse result returns null to the update client.
                                        // Otherwise hasUpdate is true only when the server's
                                        // android_version is greater than the fixed constant, and
                                        // updateData runs before the data is returned.
                                        ClientUpgrade upgrade = GsonUtils.fromJson(response, ClientUpgrade.class);
                                        if (upgrade != null) {
                                            upgrade.data.hasUpdate = 202002210 < upgrade.data.android_version;
                                            upgrade.data.updateData();
                                            return upgrade.data;
                                        }
                                        return null;
                                    })
                                    .setErrorListener((UpdateRequest.ErrorListener) error -> ToastUtils.showToast(error.getMessage()))
                                    .update();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialog.setOkColor(0xFF1D98FF);
            dialog.show();
        }
    }
}
