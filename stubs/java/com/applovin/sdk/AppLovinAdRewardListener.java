/* Stand-in for AppLovin's reward listener (an ad service, not rebuilt here). */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
    void userRewardVerified();
}
