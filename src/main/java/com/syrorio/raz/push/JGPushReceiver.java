/*
 * Handles JPush broadcasts and acts only on the notification-opened action. The JSON extras string
 * of that broadcast supplies an "extra" banner payload, which XGPushHelper.handleBanner routes
 * with isTask set to true.
 */
package com.syrorio.raz.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * 极光推送
 */

public class JGPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 点击通知：按通知附带的 extra 打开页面
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String extras = intent.getStringExtra("cn.jpush.android.EXTRA");
            String extra = TextUtils.isEmpty(extras) ? null : JSON.parseObject(extras).getString("extra");
            if (!TextUtils.isEmpty(extra)) {
                XGPushHelper.handleBanner(context, extra, true);
            }
        }
    }
}
