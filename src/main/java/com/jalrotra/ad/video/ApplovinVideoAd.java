/*
 * Presents an AppLovin incentivized interstitial as one of the video networks. init creates the ad
 * for the given id and starts a preload at once. Load results, the reward and the dismissal are
 * reported to the VideoAdListener that AbstractVideoAd keeps.
 */
package com.jalrotra.ad.video;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.jalrotra.internal.utils.LogUtil;

/**
 * AppLovin's rewarded video. AppLovin has no placements, so every placement is the one ad.
 */
public class ApplovinVideoAd extends AbstractVideoAd {
    private static final String TAG = "ApplovinVideoAd";

    private AppLovinIncentivizedInterstitial _ad;

    @Override
    public String name() {
        return "applovin";
    }

    @Override
    public void init(Activity activity, String id, String limitedPlacement, VideoAdListener listener) {
        super.init(activity, id, limitedPlacement, listener);
        // _ad stays null until init runs, so before that isReady gives false and loadAd does
        // nothing.
        _ad = AppLovinIncentivizedInterstitial.create(id, activity);
        loadAd();
    }

    @Override
    public boolean isReady() {
        return _ad != null && _ad.isAdReadyToDisplay();
    }

    @Override
    public void loadAd() {
        // JalrotraVideo may ask a network that the server did not set up; it has nothing to load.
        if (_ad == null) {
            return;
        }
        // A failed preload is reported through onVideoError; this class does not retry it.
        _ad.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived() {
                LogUtil.d(TAG, "video ready");
                _listener.onVideoReady();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                LogUtil.e(TAG, "video failed to load: " + errorCode);
                _listener.onVideoError();
            }
        });
    }

    @Override
    public void show() {
        // This requires init to have run, because _ad is used here without a null check.
        _ad.show(_activity, new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified() {
                // The reward is reported when AppLovin verifies it, which is a separate callback
                // from the hide that reports the dismissal.
                _listener.onVideoComplete();
            }
        }, new AppLovinAdDisplayListener() {
            @Override
            public void adHidden() {
                // Only the dismissal is reported here; this class starts no new preload when the
                // ad hides.
                _listener.onVideoDismiss();
            }
        });
    }

    @Override
    public boolean isReadyWithPlacement(String placement) {
        return isReady();
    }

    @Override
    public void showWithPlacement(String placement) {
        show();
    }
}
