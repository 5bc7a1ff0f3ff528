/*
 * Parses a page link into an event name and a JSON parameter object; fromUrl yields null for empty
 * text, a link without either event marker, no "extra=" key, or a payload that parses to null.
 */
package com.syrorio.raz.ui.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * H5跳转
 * 数据 model
 * handleName 执行事件名
 * data 参数
 */

public class JSBridgeData {

    public String handleName;
    public JSONObject data;

    public static JSBridgeData fromUrl(String url) {
        JSBridgeData jsBridgeData = null;
        if (!TextUtils.isEmpty(url)
                && (url.contains("learnhub.example/event") || url.contains("studyhub.example/event"))) {
            int index = url.indexOf("extra=");
            if (index < 0) {
                return null;
            }
            // Takes everything after the first "extra=" (six characters) and percent-decodes it,
            // so "extra=%7B%22handleName%22%3A%22x%22%7D" becomes {"handleName":"x"}.
            String str = url.substring(index + 6);
            str = Uri.decode(str);
            JSONObject temp = JSON.parseObject(str);
            if (temp == null) {
                return null;
            }
            jsBridgeData = new JSBridgeData();
            jsBridgeData.handleName = temp.getString("handleName");
            jsBridgeData.data = temp.getJSONObject("data");
        }
        return jsBridgeData;
    }

}
