/*
 * Stand-in for Facebook Audience Network's interstitial (an ad service, not rebuilt here): loading
 * reports onAdLoaded on the main thread, or onError when the placement id is empty; show() reports
 * displayed, impression, then dismissed; after destroy() it reports nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String _placementId;
    private InterstitialAdListener _listener;
    private boolean _loaded = false;
    private boolean _destroyed = false;

    public InterstitialAd(Context context, String placementId) {
        _placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        _listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (_destroyed || _listener == null) {
                    return;
                }
                if (_placementId == null || _placementId.isEmpty()) {
                    _listener.onError(InterstitialAd.this, new AdError(1002, "empty placement id"));
                } else {
                    _loaded = true;
                    _listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean show() {
        if (!_loaded || _destroyed || _listener == null) {
            return false;
        }
        _loaded = false;
        _listener.onInterstitialDisplayed(this);
        _listener.onLoggingImpression(this);
        _listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        _destroyed = true;
    }
}
