/*
 * Presents IronSource's rewarded video as one of the video networks. IronSource is driven through
 * static calls, so this class holds no ad object of its own. init registers the listener and then
 * initialises IronSource with the id. Loading, showing and the ready checks all go straight to
 * IronSource.
 */
package com.jalrotra.ad.video;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.jalrotra.internal.utils.LogUtil;

/**
 * IronSource's rewarded video. A placement that IronSource reports as capped is not ready.
 */
public class SuperSonicVideoAd extends AbstractVideoAd {
    private static final String TAG = "SuperSonicVideoAd";

    @Override
    public String name() {
        return "supersonic";
    }

    @Override
    public void init(Activity activity, String id, String limitedPlacement, VideoAdListener listener) {
        super.init(activity, id, limitedPlacement, listener);
        // The listener is registered before IronSource.init so that availability reported during
        // initialisation reaches the VideoAdListener.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                LogUtil.d(TAG, "video available: " + available);
                // Losing availability, for whatever reason, is reported as onVideoError.
                if (available) {
                    _listener.onVideoReady();
                } else {
                    _listener.onVideoError();
                }
            }

            @Override
            public void onRewardedVideoAdRewarded(String placement) {
                // The name of the rewarded placement is dropped; the listener learns only that a
                // reward was earned.
                _listener.onVideoComplete();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                _listener.onVideoDismiss();
            }

            @Override
            public void onRewardedVideoAdShowFailed(String error) {
                LogUtil.e(TAG, "video failed to show: " + error);
                _listener.onVideoError();
            }
        });
        // The id from the server answer is passed to IronSource as its app key.
        IronSource.init(activity, id);
    }

    @Override
    public boolean isReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void loadAd() {
        IronSource.loadRewardedVideo();
    }

    @Override
    public void show() {
        IronSource.showRewardedVideo();
    }

    @Override
    public boolean isReadyWithPlacement(String placement) {
        // isReady is checked first, so the cap is queried only when a video is available.
        return isReady() && !IronSource.isRewardedVideoPlacementCapped(placement);
    }

    @Override
    public void showWithPlacement(String placement) {
        IronSource.showRewardedVideo(placement);
    }
}
