/*
 * Static wrapper over the Facebook AppEventsLogger that maps game events to standard Facebook
 * event names and parameters. init must run first: it activates app events and creates the logger.
 * Every logging method checks _isInit and _logger and, if either is missing, logs an error and
 * returns without sending. Each one then builds a Bundle, writes a debug line and logs the event.
 */
package com.jalrotra.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.jalrotra.internal.utils.LogUtil;

public class FacebookEvents {
    private static AppEventsLogger _logger=null;
    private static Context _context = null;
    private static boolean _isInit = false;
    private static String LOG_TAG = "FacebookEvents";

    public static void init(final Activity activity) {
        _isInit = true;
        // Keeps the application context, so the static field does not hold on to the activity.
        _context = activity.getApplicationContext();
        AppEventsLogger.activateApp(_context);
        _logger = AppEventsLogger.newLogger(_context);
    }

    public static void achievementUnlock(String description) {
        // Events sent before init are dropped, not queued.
        if(!_isInit || _logger==null) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "facebook achievementUnlock "+description);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description);
        _logger.logEvent(AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT, params);
    }

    public static void registrationComplete(String registrationMethod) {
        if(!_isInit || _logger==null) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "facebook registrationComplete "+registrationMethod);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);
        _logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * value goes in as the summed amount, with the currency code from JalrotraEventsUtil. Through
     * JalrotraEvents, 199 cents arrives here as 1.99.
     */
    public static void contentView(String contentId, String contentType, Double value) {
        if(!_isInit || _logger==null) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "facebook contentView "+contentId+" "+contentType+" "+value);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, JalrotraEventsUtil.CURRENCY_TYPE);
        _logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,value, params);
    }

    public static void levelAchieved(int level) {
        if(!_isInit || _logger==null) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "facebook levelAchieved "+String.valueOf(level));

        Bundle params = new Bundle();
        // The level is sent as a string parameter, so 5 becomes "5".
        params.putString(AppEventsConstants.EVENT_PARAM_LEVEL, String.valueOf(level));
        _logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
    }

    /**
     * contentName fills the content id and currencyType the content type. JalrotraEvents passes
     * its contentType argument in this slot.
     */
    public static void spendCredits(String contentName, String currencyType, double value) {
        if(!_isInit || _logger==null) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "facebook spendCredits "+contentName+" " + currencyType + " " + String.valueOf(value));

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentName);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, currencyType);
        _logger.logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, value, params);
    }

    public static void tutorialComplete() {
        if(!_isInit || _logger==null) {
            LogUtil.e(LOG_TAG, "plz init first");
            return;
        }

        LogUtil.d(LOG_TAG, "facebook tutorialComplete");

        // Sent with no parameters.
        _logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL);
    }
}
