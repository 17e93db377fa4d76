package com.jalrotra.internal.utils;

import android.util.Log;

/**
 * The SDK's logging. Debug lines are written only while logging is on (Jalrotra.enableLog);
 * errors always are.
 */
public class LogUtil {
    public static boolean enabled = false;

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
