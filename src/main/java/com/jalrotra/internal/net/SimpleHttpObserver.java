package com.jalrotra.internal.net;

public interface SimpleHttpObserver {
    /**
     * success is true only for HTTP 200, and data is then the answer's body; otherwise data is null.
     */
    void onAsyncHttpComplete(boolean success, byte[] data);
}
