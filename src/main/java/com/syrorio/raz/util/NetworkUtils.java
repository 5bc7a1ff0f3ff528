/*
 * Reports the active network's connection as a number or a generation label, and merges query
 * parameters into a URL. Both status methods go through activeNetwork and treat a missing or
 * disconnected network as no network.
 */
package com.syrorio.raz.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.util.Map;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_4G = "4G";
    public static final String NETWORK_3G = "3G";
    public static final String NETWORK_2G = "2G";

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable or no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 网络状态：-1 无网络，0 移动网络，1 WIFI
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected network type other than WIFI, ethernet included, counts as mobile and
        // gives 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    /**
     * 网络类型：WIFI、2G、3G、4G，无网络时为空串
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            // Anything not listed above, including LTE, an unknown subtype and non-mobile types
            // such as ethernet, is reported as 4G.
            default:
                return NETWORK_4G;
        }
    }

    /**
     * 把参数拼到 url 的查询串上（已有的同名参数被替换）
     */
    public static String buildUrl(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        // Rebuilds the query: original names not present in params keep their first value, then
        // each param with a non-null value is appended. Example: "a?x=1&y=2" with y=3 and z=null
        // gives "a?x=1&y=3". A param whose value is null still removes the existing name.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!params.containsKey(name)) {
                builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
