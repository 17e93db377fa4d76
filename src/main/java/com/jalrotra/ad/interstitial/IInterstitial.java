/*
 * An interstitial network: initialised with a placement id, loaded, checked, then shown.
 */
package com.jalrotra.ad.interstitial;

import android.app.Activity;

public interface IInterstitial {
    String name();

    void init(Activity activity, String placementId);

    boolean isready();

    void show();

    void loadAd();
}
