package com.syrorio.raz.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 极光推送
 */

public class JGPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
