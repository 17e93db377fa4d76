/*
 * Facade that forwards each game event to the Facebook wrapper, the Firebase wrapper or both,
 * depending on flags set during init. The flags are only ever set to true, so a later init with
 * false keeps a sink enabled earlier. Both start false, so events sent before any init go nowhere.
 */
package com.jalrotra.events;

import android.app.Activity;
import android.os.Bundle;

import com.jalrotra.internal.utils.LogUtil;

public class JalrotraEvents {
    private static boolean enableFirebase = false;
    private static boolean enableFacebook = false;
    private static String LOG_TAG = "JalrotraEvents";

    public static void init(Activity activity) {

        init(activity, true, true);
    }

    public static void initFirebaseEvents(Activity activity) {

        init(activity, true, false);
    }

    /**
     * Example: init(activity, true, false) starts only Firebase, and later events reach only
     * FirebaseEvents.
     */
    public static void init(Activity activity, boolean useFirebase, boolean useFacebook) {
        if (useFirebase) {
            enableFirebase = true;
            FirebaseEvents.init(activity);
        }

        if (useFacebook) {
            enableFacebook = true;
            FacebookEvents.init(activity);
        }
    }

    public static void achievementUnlock(String description) {
        if(enableFacebook) FacebookEvents.achievementUnlock(description);
        if(enableFirebase) FirebaseEvents.achievementUnlock(description);
    }

    public static void registrationComplete(String registrationMethod) {
        if(enableFacebook) FacebookEvents.registrationComplete(registrationMethod);
        if(enableFirebase) FirebaseEvents.registrationComplete(registrationMethod);
    }

    public static void contentView(String contentId, String contentName, String contentType, int priceInCent) {
        // Converts cents to units with floating division: 199 becomes 1.99, whereas integer
        // division would give 1.
        double price = priceInCent/100.0;
        if(enableFacebook) FacebookEvents.contentView(contentId, contentType, price);
        if(enableFirebase) FirebaseEvents.contentView(contentId, contentName, contentType, price);
    }
    public static void contentView(String contentId, String contentType, int priceInCent) {
        // Reuses contentId as the content name.
        contentView(contentId, contentId, contentType, priceInCent);
    }

    public static void levelAchieved(int level) {
        if(enableFacebook) FacebookEvents.levelAchieved(level);
        if(enableFirebase) FirebaseEvents.levelAchieved(level);
    }

    public static void spendCredits(String contentName, String contentType, double price) {
       // The default currency label reaches only Firebase, because the Facebook call does not take
       // currencyType.
       spendCredits(contentName, contentType, "virtualCurrency", price);
    }

    public static void spendCredits(String contentName, String contentType, String currencyType, double price) {
        // Facebook gets contentType in its currency-type parameter, and Firebase gets
        // currencyType.
        if(enableFacebook) FacebookEvents.spendCredits(contentName, contentType, price);
        if(enableFirebase) FirebaseEvents.spendCredits(contentName, currencyType, price);
    }

    public static void tutorialComplete() {
        if(enableFacebook) FacebookEvents.tutorialComplete();
        if(enableFirebase) FirebaseEvents.tutorialComplete();
    }

    public static void firebaseLog(String logName){
        firebaseLog(logName, new Bundle());
    }

    public static void firebaseLog(String logName, Bundle bundle){
        // The 24-character limit is checked before FirebaseEvents adds its prefix. A 25-character
        // name is logged as an error and dropped, and enableFirebase is not consulted here.
        if(logName.length()>24) {
            LogUtil.e(LOG_TAG, logName + " firebase log name maximum supported length = 24");
        } else {
            FirebaseEvents.logCustomEvents(logName, bundle);
        }
    }
}
