package com.jalrotra.ad.video;

import android.app.Activity;

/**
 * One video network. name() is its key in JalrotraVideo's map and sequence. init runs on the UI
 * thread, sets the network up with its id and starts loading.
 */
public abstract class AbstractVideoAd {
    protected Activity _activity;
    protected VideoAdListener _listener;
    /** The placement that isLimitedReady and showLimited use. */
    protected String _limitedPlacement;

    public abstract String name();

    /**
     * Keeps what every network needs; each network then sets itself up with the id and loads.
     */
    public void init(Activity activity, String id, String limitedPlacement, VideoAdListener listener) {
        _activity = activity;
        _limitedPlacement = limitedPlacement;
        _listener = listener;
    }

    public abstract boolean isReady();

    public abstract void loadAd();

    public abstract void show();

    public abstract boolean isReadyWithPlacement(String placement);

    public abstract void showWithPlacement(String placement);

    public boolean isLimitedReady() {
        return isReadyWithPlacement(_limitedPlacement);
    }

    public void showLimited() {
        showWithPlacement(_limitedPlacement);
    }
}
