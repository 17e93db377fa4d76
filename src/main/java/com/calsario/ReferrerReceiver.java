/*
 * Receives the install referrer broadcast, takes the utm_source value out of its referrer extra
 * and keeps it in private shared preferences, which StatisticsUtil reads back through the static
 * helpers. If the native statistics side is already initialised, the channel is forwarded at once
 * and a sent flag is set. Otherwise the stored value waits for
 * StatisticsUtil.checkReferrerAfterInit to forward it.
 */
package com.calsario;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URLDecoder;

/** 用于获取应用安装渠道信息. */
public class ReferrerReceiver extends BroadcastReceiver {
    /**
     * Serves as the preferences file name, the key inside that file and the name of the intent
     * extra.
     */
    private static String key = "referrer";
    private static String sent = "referrerSent";

    /**
     * Returns "" when no referrer has been stored yet.
     */
    public static String getReferrer(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * Stays false until setReferrerSent has run, and nothing here clears it again.
     */
    public static boolean getReferrerSent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(sent, Context.MODE_PRIVATE);
        return prefs.getBoolean(sent, false);
    }

    public static void setReferrerSent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(sent, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(sent, true).commit();
    }

    public ReferrerReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        try {
            // Only the Play install referrer action is handled, and other intents have no effect.
            if (intent != null && intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                // 收到广播后, 进行解析存储
                String referrer = intent.getStringExtra(key);
                if (referrer != null) {
                    referrer = URLDecoder.decode(referrer, "UTF-8");
                    // Example: decoded "utm_source=google&utm_medium=cpc" splits into two rows,
                    // and the first yields "google".
                    String[] params = referrer.split("&");
                    String res = "";
                    for (int i=0;i<params.length;i++) {
                        String row = params[i];
                        if (row.startsWith("utm_source")) {
                            res = row.replace("utm_source=", "").trim();
                            break;
                        }
                    }
                    // An empty source is neither forwarded nor stored, so any value stored earlier
                    // is kept.
                    if (!res.equals("")) {
                        if (StatisticsUtil.isInited()) {
                            StatisticsUtil.updateChannel(res);
                            setReferrerSent(context);
                        }
                        // Stored whether or not it was forwarded, so checkReferrerAfterInit can
                        // forward it later.
                        context.getApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, res).commit();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a decoding error, is only logged.
            e.printStackTrace();
        }
    }
}
