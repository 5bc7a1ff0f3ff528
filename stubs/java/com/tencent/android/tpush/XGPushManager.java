// Stand-in for the Tencent XG push SDK (not served here): only what this app calls.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Push registration. The push service cannot be reached here: binding an account fails through its
 * callback; unbinding and unregistering clear the local state (nothing is registered anywhere).
 * A clicked notification is read from the started activity's intent (extra {@code custom_content}).
 */
public class XGPushManager {
    private static final int ERROR_SERVICE_UNREACHABLE = 10004;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> TAGS = new LinkedHashSet<>();

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        // Always fails here; the SDK binds the account on its server.
        if (callback != null) {
            MAIN.post(() -> callback.onFail(null, ERROR_SERVICE_UNREACHABLE,
                    "push service cannot be reached, account " + account + " not bound"));
        }
    }

    public static void delAllAccount(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(null, 0));
        }
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        synchronized (TAGS) {
            TAGS.clear();
        }
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(null, 0));
        }
    }

    public static void setTag(Context context, String tag) {
        synchronized (TAGS) {
            // Tags stay in this process; the SDK sends them to its server.
            TAGS.add(tag);
        }
    }

    public static void deleteTag(Context context, String tag) {
        synchronized (TAGS) {
            TAGS.remove(tag);
        }
    }

    /**
     * The notification click that started {@code activity}: the custom content the push service puts into the
     * intent it starts the activity with; null when the activity was not started by a click.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        String customContent = activity.getIntent() == null ? null : activity.getIntent().getStringExtra("custom_content");
        return customContent == null ? null : new XGPushClickedResult(customContent);
    }
}
