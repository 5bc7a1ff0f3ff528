/*
 * Turns app events into analytics calls: each public method builds a small JSON payload of fixed
 * keys and hands it to reportJson, or sends the bare event name through report. Both senders call
 * statisticsService.getConfigValue with the event name and the serialized payload, or null, and
 * subscribe without using the result. Several methods only fill in defaults and forward:
 * reportPosition to reportPositionWithSection, reportBookDetail to reportBookDetailWithName, and
 * then to reportBookVersion. Optional fields are omitted when empty, and an empty event name sends
 * nothing.
 */
package com.syrorio.raz.util;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import com.syrorio.raz.data.ConfigApi;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

/**
 * Constructor injection creates the instance and member injection then fills statisticsService, so
 * report calls need a fully injected instance.
 */
public class EventTracker {

    /**
     * The only outgoing channel; report and reportJson are the sole users, and every other method
     * funnels into reportJson.
     */
    @Inject
    ConfigApi statisticsService;

    @Inject
    public EventTracker( ) {
    }



    /**
     * Sends a one-key payload under the fixed category key; see reportKeyValue for null handling.
     */
    public void reportCategory(Context context, String event, String category) {
        reportKeyValue(context, event, "类别", category);
    }

    public void reportEvent(Context context, String event) {
        report(context, event);
    }

    public void reportStudySection(Context context, String event, String section) {
        reportKeyValue(context, event, "学段", section);
    }

    /**
     * A null or empty section leaves that key out, which is how reportPosition sends only position
     * and name; a null name is dropped too, since org.json's put with a null value removes the
     * key.
     */
    public void reportPositionWithSection(Context context, String from, int position, String name, String section) {
        JSONObject object = new JSONObject();
        try {
            object.put("位置", position);
            object.put("名称", name);
            if (!TextUtils.isEmpty(section)) {
                object.put("学段", section);
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and whatever was put so far is still sent.
            e.printStackTrace();
        }
        reportJson(context, from, object);
    }

    public void reportTabStatus(Context context, String from, String tab, String status) {
        JSONObject object = new JSONObject();
        try {
            object.put("tab", tab);
            object.put("状态", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportJson(context, from, object);
    }

    /**
     * Always reported under the fixed popup-click event name, so callers supply only the popup
     * type and click position.
     */
    public void reportPopupClick(Context context, String type, String position) {
        JSONObject object = new JSONObject();
        try {
            object.put("弹框类型", type);
            object.put("点击位置", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportJson(context, "点击弹框", object);
    }

    public void reportPosition(Context context, String from, int position, String name) {
        reportPositionWithSection(context, from, position, name, null);
    }

    /**
     * A null key makes put throw JSONException, which is caught, so an empty object "{}" is sent
     * under the event name.
     */
    public void reportKeyValue(Context context, String from, String key, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportJson(context, from, object);
    }

    public void reportIndex(Context context, String from, int index) {
        JSONObject object = new JSONObject();
        try {
            object.put("位置", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportJson(context, from, object);
    }

    /**
     * Uses the fixed book-detail event name as the event.
     */
    public void reportBookDetail(Context context, BookDetailEntity book) {
        reportBookDetailWithName(context, "绘本详情", book);
    }

    public void reportBookDetailWithName(Context context, String from, @NonNull BookDetailEntity book) {
        // A null book sends nothing, whatever the annotation says.
        if (book == null) {
            return;
        }
        // The book's cat_name is what gets reported as the level.
        reportBookVersion(context, from, book.book_name, book.cat_name, book.bid);
    }

    public void reportBookVersion(Context context, String from, String bookName, String level, int bid) {
        JSONObject object = new JSONObject();
        try {
            object.put("绘本名", bookName);
            // An empty level is omitted; reportBookVersionDefaultLevel passes "" to rely on this,
            // so its payload carries only name and id.
            if (!TextUtils.isEmpty(level)) {
                object.put("级别", level);
            }
            object.put("绘本id", bid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportJson(context, from, object);
    }

    public void reportBookVersionDefaultLevel(Context context, String from, String bookName, int bid) {
        reportBookVersion(context, from, bookName, "", bid);
    }

    public void reportPayment(Context context, String from, String method, String amount, String deadline) {
        JSONObject object = new JSONObject();
        try {
            object.put("支付方式", method);
            object.put("支付金额", amount);
            // The deadline key appears only for non-empty deadlines; method and amount are always
            // put, even when null, which removes them.
            if (!TextUtils.isEmpty(deadline)) {
                object.put("有限期", deadline);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportJson(context, from, object);
    }

    /**
     * Sends the event name with a null payload, unlike reportJson.
     */
    public void report(Context context, String from) {
        if (!TextUtils.isEmpty(from)) {
            // Subscribing is what starts the request; the emitted value is ignored, and a null or
            // empty name sends nothing.
            statisticsService.getConfigValue(from, null).subscribe();
        }
    }

    public void reportJson(Context context, String from, JSONObject object) {
        if (!TextUtils.isEmpty(from)) {
            // The payload goes as a JSON string, e.g. reportIndex(ctx, "x", 3) calls
            // getConfigValue("x", "{\"位置\":3}").
            statisticsService.getConfigValue(from, object.toString()).subscribe();
        }
    }
}
