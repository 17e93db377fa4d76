/* Stand-in for IronSource's rewarded video listener (an ad service, not rebuilt here). */
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdRewarded(String placement);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdShowFailed(String error);
}
