/*
 * Stand-in for Facebook's app events logger (an ad-measurement service whose AARs' dependencies
 * are not served here): each event is written to the log, tag "AppEventsLogger", with its value
 * and parameters.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static void activateApp(Context context) {
        Log.i(TAG, "activateApp " + context.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public void logEvent(String eventName, Bundle parameters) {
        StringBuilder line = new StringBuilder(eventName);
        for (String key : new TreeSet<>(parameters.keySet())) {
            line.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.i(TAG, line.toString());
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Bundle withValue = new Bundle(parameters);
        withValue.putDouble("_valueToSum", valueToSum);
        logEvent(eventName, withValue);
    }
}
