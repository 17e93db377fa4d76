/* Stand-in for AppLovin's display listener (an ad service, not rebuilt here). */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adHidden();
}
