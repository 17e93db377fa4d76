/*
 * Called on the UI thread once the connect answer is handled.
 */
package com.jalrotra;

public interface JalrotraConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
