// Stand-in for the speech SDK's utilities (not served here): only what this app calls.
package com.xs.util;

import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads the entry service's answer: {"ginger_endpoints": {"wss": ["host:port", ...]}}. */
public class UrlsEntityParser {

    /** @return the configuration, or null when the text is not such an answer */
    public static BasicUrlsEntity parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject endpoints = root.optJSONObject("ginger_endpoints");
            if (endpoints == null) {
                return new BasicUrlsEntity(null);
            }
            ArrayList<String> wss = new ArrayList<>();
            JSONArray array = endpoints.optJSONArray("wss");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String url = array.optString(i, null);
                    if (url != null && !url.isEmpty()) {
                        wss.add(url);
                    }
                }
            }
            return new BasicUrlsEntity(new GingerEndpointsEntity(wss));
        } catch (JSONException e) {
            return null;
        }
    }
}
