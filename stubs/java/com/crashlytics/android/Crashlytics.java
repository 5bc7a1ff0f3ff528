// Stand-in for Crashlytics (not served here): only what this app calls.
package com.crashlytics.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys attached to crash reports. No crash report service can be reached here: the keys are kept
 * in memory and logged.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new LinkedHashMap<>();
    private static String userIdentifier;

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.i(TAG, "user: " + identifier);
    }

    public static synchronized void setString(String key, String value) {
        KEYS.put(key, value);
        Log.i(TAG, key + " = " + value + " (user " + userIdentifier + ")");
    }
}
