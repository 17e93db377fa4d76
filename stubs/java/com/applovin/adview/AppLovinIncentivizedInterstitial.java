/*
 * Stand-in for AppLovin's rewarded video (an ad service, not rebuilt here): preloading reports an
 * ad on the main thread, or a failure for an empty zone id; showing reports the reward, then the
 * close, and leaves no ad ready until preloaded again.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

public class AppLovinIncentivizedInterstitial {
    private final String _zoneId;
    private boolean _ready = false;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        _zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, Context context) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (_zoneId == null || _zoneId.isEmpty()) {
                    listener.failedToReceiveAd(-300);
                } else {
                    _ready = true;
                    listener.adReceived();
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return _ready;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdDisplayListener displayListener) {
        if (!_ready) {
            return;
        }
        _ready = false;
        rewardListener.userRewardVerified();
        displayListener.adHidden();
    }
}
