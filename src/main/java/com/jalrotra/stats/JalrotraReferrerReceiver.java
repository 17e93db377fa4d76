/*
 * Stores the Play Store install referrer in a private preferences file named jalrotra and reads it
 * back. onReceive ignores any other action and any broadcast that has no referrer extra. A later
 * referrer overwrites an earlier one.
 */
package com.jalrotra.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrotra.internal.utils.LogUtil;

/**
 * Keeps the install referrer in the SDK's preferences; Jalrotra's connect request carries it.
 */
public class JalrotraReferrerReceiver extends BroadcastReceiver {
    private static final String TAG = "JalrotraReferrer";
    private static final String PREFS = "jalrotra";
    private static final String KEY_REFERRER = "referrer";

    public static String getReferrer(Context context) {
        // Returns "" when no referrer has been stored yet.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REFERRER, "");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return;
        }
        // The extra's key is the same "referrer" string used as the preference key.
        String referrer = intent.getStringExtra(KEY_REFERRER);
        if (referrer != null) {
            LogUtil.d(TAG, "referrer " + referrer);
            // commit writes synchronously, so a getReferrer call made after the broadcast sees the
            // new value.
            context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REFERRER, referrer).commit();
        }
    }
}
