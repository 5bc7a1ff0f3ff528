/*
 * Keeps one static application-level Context.
 */
package com.syrorio.raz.util;

import android.content.Context;

/**
 * 持有 Application Context
 */
public class ContextUtils {

    private static Context context;

    private ContextUtils() {
    }

    public static void setContext(Context context) {
        // Stores the application context rather than the given one, so no activity is held; null
        // clears it.
        ContextUtils.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
