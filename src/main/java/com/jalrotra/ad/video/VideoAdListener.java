package com.jalrotra.ad.video;

public interface VideoAdListener {
    /** An ad has loaded. */
    void onVideoReady();

    /** The viewer earned the reward. */
    void onVideoComplete();

    /** The ad closed. */
    void onVideoDismiss();

    /** Loading or showing failed. */
    void onVideoError();
}
