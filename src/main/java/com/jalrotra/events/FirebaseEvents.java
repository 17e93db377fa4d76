/*
 * Static wrapper over FirebaseAnalytics that maps the same game events to Firebase event names.
 * init stores the analytics instance, and each method checks only _isInit before logging;
 * otherwise it logs an error and drops the event. Unlike the Facebook wrapper, prices and amounts
 * go into the Bundle as doubles and the level as a long. logCustomEvents sends caller-named events
 * with a fixed prefix.
 */
package com.jalrotra.events;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrotra.internal.utils.LogUtil;

public class FirebaseEvents {
    private static boolean _isInit = false;
    private static String LOG_TAG = "FirebaseEvents";

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void init(final Activity activity) {
        _isInit = true;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }
    public static void achievementUnlock(String description) {
        if(!_isInit ) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "firebase achievementUnlock "+description);

        Bundle params = new Bundle();
        // The description is sent as the achievement id.
        params.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, description);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, params);
    }

    public static void registrationComplete(String registrationMethod) {
        if(!_isInit ) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "firebase registrationComplete "+registrationMethod);

        Bundle params = new Bundle();
        // A literal key is used for the sign-up method parameter.
        params.putString("sign_up_method", registrationMethod);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
    }


    /**
     * The three-argument contentView in JalrotraEvents passes contentId as contentName, so both
     * item fields match.
     */
    public static void contentView(String contentId, String contentName, String contentType, Double value) {
        if(!_isInit) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "firebase contentView "+contentId+" "+ contentName +" "+contentType+" "+value);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, contentName);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, contentType);
        params.putString(FirebaseAnalytics.Param.CURRENCY, JalrotraEventsUtil.CURRENCY_TYPE);
        // The Double is unboxed into a double price parameter.
        params.putDouble(FirebaseAnalytics.Param.PRICE, value);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    public static void levelAchieved(int level) {
        if(!_isInit ) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "firebase levelAchieved "+String.valueOf(level));

        Bundle params = new Bundle();
        // The level is stored as a long number, not as text as in the Facebook wrapper.
        params.putLong(FirebaseAnalytics.Param.LEVEL, level);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, params);
    }

    public static void spendCredits(String contentName, String currencyType, double value) {
        if(!_isInit ) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "firebase spendCredits contentName "+String.valueOf(value));

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, contentName);
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, currencyType);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        // A literal event name is used here instead of a FirebaseAnalytics.Event constant.
        mFirebaseAnalytics.logEvent("spend_virtual_currency", params);
    }

    public static void tutorialComplete() {
        if(!_isInit ) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "firebase tutorialComplete ");

        // Logged with an empty Bundle.
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("tutorial_complete", params);
    }

    /**
     * The name gets a 9-character "Jalrotra_" prefix after JalrotraEvents checks its length. For
     * example, a 24-character logName becomes 33 characters.
     */
    public static void logCustomEvents(String logName, Bundle bundle) {
        if(!_isInit ) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }
        String customName = "Jalrotra_"+logName;

        mFirebaseAnalytics.logEvent(customName, bundle);
    }
}
