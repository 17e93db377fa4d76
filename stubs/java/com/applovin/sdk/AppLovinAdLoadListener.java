/* Stand-in for AppLovin's load listener (an ad service, not rebuilt here). */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived();

    void failedToReceiveAd(int errorCode);
}
