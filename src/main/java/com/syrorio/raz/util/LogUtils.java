/*
 * Logging entry points that callers may invoke freely. Two private helpers can build a
 * "[Class:method:line]: " prefix by finding the first stack frame outside this class.
 */
package com.syrorio.raz.util;

import android.text.TextUtils;

/**
 * 日志输出已关闭，公开方法均为空实现
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public final class LogUtils {
    private static final String TAG = "raz";

    // Anonymous classes have an empty simple name, so the lookup climbs through enclosing classes
    // until it finds a named one; a null class yields an empty string.
    private static String getSimpleTag(Class<?> cls) {
        if (cls != null) {
            if (!TextUtils.isEmpty(cls.getSimpleName())) {
                return cls.getSimpleName();
            } else {
                return getSimpleTag(cls.getEnclosingClass());
            }
        } else {
            return "";
        }
    }

    // Frames before the first LogUtils frame, such as getStackTrace itself, are skipped; after
    // that, the first frame whose class name does not start with this class's name is taken as the
    // caller. The startsWith test also skips nested classes of LogUtils. Frames whose class cannot
    // be loaded are ignored, and "[]: " is returned when no caller is found.
    private static String getCallerTag() {
        final String callClass = LogUtils.class.getName();
        final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean useNext = false;
        for (StackTraceElement e : stack) {
            try {
                if (useNext) {
                    if (!e.getClassName().startsWith(callClass)) {
                        return "[" + getSimpleTag(Class.forName(e.getClassName())) + ":" + e.getMethodName() + ":" + e.getLineNumber() + "]: ";
                    }
                } else if (e.getClassName().startsWith(callClass)) {
                    useNext = true;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        return "[]: ";
    }

    public static void logCaller() {
    }

    public static void logInfo(String msg) {
    }

    public static void logTagged(String tag, String msg) {
    }

    public static void logError(String msg, Throwable throwable) {
    }

    public static void logThrowable(Throwable throwable) {
    }

    public static void logNewLine() {
    }

    public static void logWarning(String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logClear() {
    }

}
