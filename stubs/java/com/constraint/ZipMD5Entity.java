// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.constraint;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The MD5 of each unpacked offline resource file, saved as JSON
 * ({"isSaveSuccess": true, "md5": {path: md5}}) under the preference key "ssound_sdk".
 */
public class ZipMD5Entity {
    private static final String PREF_KEY = "ssound_sdk";
    private static final String[] EN_RESOURCES = {
            "/eval/bin/en.word.bin", "/eval/bin/en.sent.bin", "/eval/bin/en.pred.bin"};
    private static final String[] CH_RESOURCES = {
            "/eval/bin/cn.word.bin", "/eval/bin/cn.sent.bin", "/eval/bin/cn.pred.bin"};
    private static final String VAD_RESOURCE = "/vad/bin/vad.0.1.bin";

    public boolean isSaveSuccess;
    private final JSONObject md5s;

    public ZipMD5Entity(String json) {
        JSONObject root;
        try {
            root = new JSONObject(json == null || json.isEmpty() ? "{}" : json);
        } catch (JSONException e) {
            root = new JSONObject();
        }
        isSaveSuccess = root.optBoolean("isSaveSuccess", false);
        JSONObject saved = root.optJSONObject("md5");
        md5s = saved != null ? saved : new JSONObject();
    }

    /** Paths, relative to the resource directory, of the files the given source is made of. */
    public static List<String> addResourcePathList(OffLineSourceEnum sourceType) {
        List<String> paths = new ArrayList<>();
        if (sourceType != OffLineSourceEnum.SOURCE_CH) {
            for (String p : EN_RESOURCES) paths.add(p);
        }
        if (sourceType == OffLineSourceEnum.SOURCE_CH || sourceType == OffLineSourceEnum.SOURCE_BOTH) {
            for (String p : CH_RESOURCES) paths.add(p);
        }
        paths.add(VAD_RESOURCE);
        return paths;
    }

    public void saveMD5(SharedPreferences prefs, String path, String md5) {
        try {
            md5s.put(path, md5);
            isSaveSuccess = true;
            JSONObject root = new JSONObject();
            root.put("isSaveSuccess", true);
            root.put("md5", md5s);
            prefs.edit().putString(PREF_KEY, root.toString()).apply();
        } catch (JSONException e) {
            isSaveSuccess = false;
        }
    }

    /** @return the saved MD5 of {@code path}, "" when none was saved */
    public String loadMD5(String path) {
        return md5s.optString(path, "");
    }
}
