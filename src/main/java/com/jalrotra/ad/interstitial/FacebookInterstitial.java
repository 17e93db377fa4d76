package com.jalrotra.ad.interstitial;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Wraps one InterstitialAd at a time. Each dismissal destroys it and loads a replacement, so
 * isready() only describes the current instance.
 */
public class FacebookInterstitial implements IInterstitial{
    private String placementId;
    private InterstitialAd interstitialAd = null;
    private boolean isReady = false;
    private Activity _activity;

    @Override
    public String name() {
        return "facebook";
    }

    @Override
    public void init(final Activity activity, String placementId){
        this.placementId = placementId;
        _activity = activity;
        loadAd();
    }

    @Override
    public boolean isready() {
        return isReady;
    }


    @Override
    public void show() {
        // Call only after init(). Before that, interstitialAd is still null.
        interstitialAd.show();
    }

    @Override
    public void loadAd() {
        // Cleared first so isready() reports false while the replacement loads. Only onAdLoaded
        // sets it back to true.
        isReady = false;
        // The previous instance is destroyed before its reference is overwritten.
        if(interstitialAd != null ) {
            interstitialAd.destroy();
        }
        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(_activity, placementId);

        // Set a listener to get notified on changes or when the interstitial ad loaded.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
                Log.w("facebook",adError.getErrorCode()+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isReady = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a fresh ad so that isready() can turn true again before the next show().
                loadAd();
            }
        });

        // Load the interstitial ad
        interstitialAd.loadAd();
    }

    public void onDestroy(){
        if(interstitialAd!=null) {
            interstitialAd.destroy();
        }
    }
}
