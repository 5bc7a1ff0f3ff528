/*
 * Broadcast receiver that, on each broadcast received, reads the current network type from
 * NetworkUtils.getNetWorkState and passes that integer unchanged to the listener.
 */
package com.syrorio.raz.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听网络变化的广播接收器
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    public interface OnNetworkChangedListener {
        void onNetworkTypeChanged(int type);
    }

    /**
     * Replaced through setListener; while it is null, the state is still read but not forwarded.
     */
    protected OnNetworkChangedListener listener;

    public void setListener(OnNetworkChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int netType = NetworkUtils.getNetWorkState(context);

        if (listener != null) {
            listener.onNetworkTypeChanged(netType);
        }
    }
}
