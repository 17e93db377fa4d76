/*
 * Connects the game to the ad server and passes the game's video calls and lifecycle events on to
 * the JalrotraVideo singleton. connect first sets up JalrotraVideo and the request controller's
 * server address on the caller's thread. A new thread then reads the advertising id and posts a
 * connect request through JalrotraRequestController. The answer arrives on that controller's
 * thread and is moved to the UI thread, where handleConnectResult fills JalrotraVideo's sequence
 * and ads and sets the online and connected flags. The shared state is held in volatile static
 * fields because the background thread writes _adid while other threads read the flags.
 */
package com.jalrotra;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.jalrotra.ad.video.JalrotraVideo;
import com.jalrotra.ad.video.VideoAdListener;
import com.jalrotra.internal.net.JalrotraRequestController;
import com.jalrotra.internal.net.SimpleHttpObserver;
import com.jalrotra.internal.utils.LogUtil;
import com.jalrotra.stats.JalrotraReferrerReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's face: connects to the ad server, which says which video networks to set up and in
 * which order, and hands the game's calls on to JalrotraVideo.
 */
public class Jalrotra {
    private static final String TAG = "Jalrotra";

    /**
     * Becomes true only after a well-formed connect answer has been applied; nothing here sets it
     * back to false.
     */
    private static volatile boolean _connected = false;
    private static volatile boolean _onlineGame = false;
    private static volatile String _adid = null;
    private static volatile String _userId = null;

    public static void enableLog(boolean enable) {
        // Controls only LogUtil.d lines; error lines are written whatever this is set to.
        LogUtil.enabled = enable;
    }

    /**
     * The advertising id is read and the request posted off the main thread; the answer is applied,
     * and the listener told, on the UI thread.
     */
    public static void connect(final Activity activity, final String appId, final JalrotraConnectListener listener, VideoAdListener videoListener) {
        final String packageName = activity.getPackageName();
        // Runs on the caller's thread before any answer exists, so JalrotraVideo already holds the
        // activity, app id and listener when handleConnectResult adds ads to it.
        JalrotraVideo.getInstance().init(activity, packageName, appId, videoListener);
        // The SDK has no R of its own, so the app's server address is looked up by name.
        int serverId = activity.getResources().getIdentifier("jalrotra_server", "string", packageName);
        // If the app has no jalrotra_server string, getIdentifier returns 0 and getString throws,
        // so connect fails on the caller's thread before the background thread is started.
        JalrotraRequestController.getInstance().setServerUrl(activity.getString(serverId));
        // A separate thread is used because getAdvertisingIdInfo blocks and may not be called on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    _adid = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                } catch (Exception e) {
                    LogUtil.e(TAG, "advertising id not available", e);
                }
                JSONObject root = new JSONObject();
                // A failure while building the request keeps the keys already added, and the
                // request is still posted.
                try {
                    root.put("f", "connect");
                    root.put("app_id", appId);
                    // Android's JSONObject.put removes the key when the value is null, so without
                    // an advertising id the request has no ad_id at all.
                    root.put("ad_id", _adid);
                    root.put("package", packageName);
                    // The referrer stored by JalrotraReferrerReceiver, or "" if no referrer
                    // broadcast has arrived yet.
                    root.put("referrer", JalrotraReferrerReceiver.getReferrer(activity));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                LogUtil.d(TAG, "request: " + root);
                // This callback runs on the controller's executor thread; success is false and
                // data null for a non-200 status or an I/O error.
                JalrotraRequestController.getInstance().postRequest(root.toString(), new SimpleHttpObserver() {
                    @Override
                    public void onAsyncHttpComplete(final boolean success, final byte[] data) {
                        // Moving to the UI thread means JalrotraVideo's setup and the listener's
                        // callbacks both happen there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleConnectResult(success, data, listener);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * The answer is parsed whole before any of it is applied, so a broken answer changes nothing.
     */
    private static void handleConnectResult(boolean success, byte[] data, JalrotraConnectListener listener) {
        // The expected shape is
        // {"sequence":["applovin","supersonic"],"ads":[{"name":"applovin","id":"...","limited":"..."}],"online":1}.
        // A body that is not JSON, or one missing sequence, ads, name, id or online, goes to
        // onConnectFailure.
        String[] sequence;
        String[][] ads;
        boolean online;
        try {
            if (!success) {
                // A failed request takes the same failure path as a malformed answer.
                throw new IllegalStateException("connect request failed");
            }
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            LogUtil.d(TAG, "connect answer: " + json);
            JSONArray seq = json.getJSONArray("sequence");
            sequence = new String[seq.length()];
            for (int i = 0; i < sequence.length; i++) {
                sequence[i] = seq.getString(i);
            }
            JSONArray list = json.getJSONArray("ads");
            ads = new String[list.length()][];
            for (int i = 0; i < ads.length; i++) {
                JSONObject ad = list.getJSONObject(i);
                // Each entry becomes {name, id, limited}; optString gives "" when limited is
                // absent, while a missing name or id fails the whole answer.
                ads[i] = new String[] {ad.getString("name"), ad.getString("id"), ad.optString("limited")};
            }
            // Only the value 1 marks an online game; 0 and 2 both give false.
            online = json.getInt("online") == 1;
        } catch (Exception e) {
            LogUtil.e(TAG, "connect failed", e);
            // On failure, _connected stays false and JalrotraVideo is left untouched.
            if (listener != null) listener.onConnectFailure();
            return;
        }

        JalrotraVideo video = JalrotraVideo.getInstance();
        // The sequence is set before the ads are added.
        video.setSequence(sequence);
        for (String[] ad : ads) {
            video.addAd(ad[0], ad[1], ad[2]);
        }
        _onlineGame = online;
        // Because this volatile write comes after the video setup, a thread that reads true from
        // isConnected also sees the sequence and the ads.
        _connected = true;
        if (listener != null) listener.onConnectSuccess();
        video.checkVideoLimit();
    }

    public static boolean isConnected() {
        return _connected;
    }

    /** Null until connect has read it. */
    public static String getAdid() {
        return _adid;
    }

    public static boolean isOnlineGame() {
        return _onlineGame;
    }

    public static void setUserId(String userId) {
        _userId = userId;
        // Setting a user id runs the same limit check that a successful connect ends with.
        JalrotraVideo.getInstance().checkVideoLimit();
    }

    public static String getUserId() {
        return _userId;
    }

    public static boolean isVideoReadyWithPlacement(String placement) {
        return JalrotraVideo.getInstance().isReadyWithPlacement(placement);
    }

    public static void showVideoWithPlacement(String placement) {
        JalrotraVideo.getInstance().showAdWithPlacement(placement);
    }

    public static void onResume() {
        JalrotraVideo.getInstance().onResume();
    }

    public static void onPause() {
        JalrotraVideo.getInstance().onPause();
    }

    public static void onStart() {
        JalrotraVideo.getInstance().onStart();
    }

    public static void onStop() {
        JalrotraVideo.getInstance().onStop();
    }

    public static void onDestroy() {
        JalrotraVideo.getInstance().onDestroy();
    }
}
