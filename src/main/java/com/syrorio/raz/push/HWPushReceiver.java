/*
 * Receives callbacks from the HMS push kit, and every override except onEvent simply defers to the
 * base receiver. onEvent reads the "pushMsg" extra as a JSON array and takes the "extra" string
 * from its first object. It hands that string to XGPushHelper.wakeMainActivity, which either
 * routes it in the running app or passes it to a freshly started MainActivity.
 */
package com.syrorio.raz.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.huawei.hms.support.api.push.PushReceiver;

/**
 * 华为推送接口
 */

public class HWPushReceiver extends PushReceiver {


    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onToken(Context context, String token, Bundle ext) {
        super.onToken(context, token, ext);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        super.onPushMsg(context, msg, token);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // The event kind is never read, so any event carrying a non-empty array is acted on, and
        // array elements after the first are ignored.
        String pushMsg = extras.getString("pushMsg");
        JSONArray jsonArray = JSON.parseArray(pushMsg);
        if (jsonArray == null || jsonArray.isEmpty()) {
            return;
        }
        String extra = jsonArray.getJSONObject(0).getString("extra");
        if (!TextUtils.isEmpty(extra)) {
            XGPushHelper.wakeMainActivity(context,extra);
        }
    }

    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

}
