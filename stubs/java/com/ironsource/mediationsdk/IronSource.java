/*
 * Stand-in for IronSource's rewarded video (an ad service, not rebuilt here): init and loading
 * report availability on the main thread (an empty app key is never available); showing reports
 * the reward, then the close, and leaves no video available until loaded again. It caps no
 * placement: caps live on the network's dashboard, which isn't here.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static String _appKey;
    private static RewardedVideoListener _listener;
    private static boolean _available = false;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        _listener = listener;
    }

    public static void init(Activity activity, String appKey) {
        _appKey = appKey;
        loadRewardedVideo();
    }

    public static void loadRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                _available = _appKey != null && !_appKey.isEmpty();
                if (_listener != null) _listener.onRewardedVideoAvailabilityChanged(_available);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return _available;
    }

    public static boolean isRewardedVideoPlacementCapped(String placement) {
        return false;
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    public static void showRewardedVideo(String placement) {
        if (!_available) {
            if (_listener != null) _listener.onRewardedVideoAdShowFailed("no video available");
            return;
        }
        _available = false;
        _listener.onRewardedVideoAdRewarded(placement);
        _listener.onRewardedVideoAdClosed();
    }
}
