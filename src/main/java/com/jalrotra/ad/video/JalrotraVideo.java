/*
 * Singleton that finds rewarded-video network wrappers, shows the first ready one in the order of
 * _sequence, and gates readiness on a server permission check. init builds the map of wrappers,
 * and addAd starts each one on the UI thread with the shared _videoAdListener. That listener
 * forwards events to the caller's listener and, after a completed video, posts a completion
 * request and a fresh check. _videoAllowed starts false, so checkVideoLimit must run before
 * isReady or isReadyWithPlacement can return true; only those two methods consult it, while the
 * show methods do not.
 */
package com.jalrotra.ad.video;

import android.app.Activity;

import com.jalrotra.Jalrotra;
import com.jalrotra.internal.net.JalrotraRequestController;
import com.jalrotra.internal.net.SimpleHttpObserver;
import com.jalrotra.internal.utils.LogUtil;
import com.jalrotra.internal.utils.ResUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class JalrotraVideo {
    private static final String TAG = "JalrotraVideo";

    private Activity _activity;
    private String _packageName;
    private String _appId;
    /**
     * Default show order; setSequence replaces it, and a wrapper whose map key is not in this
     * array is never reached by the show, ready or resume loops.
     */
    private String[] _sequence = {"applovin","unity"};
    /**
     * Null until init runs, which is why onPause and onResume return early when it is null.
     */
    private HashMap<String, AbstractVideoAd> _videoAds = null;
    private VideoAdListener _listener;
    /**
     * True only after an offline checkVideoLimit or a check response with permit 1; a failed check
     * request sets it back to false.
     */
    private boolean _videoAllowed = false;
    /**
     * Set just before a check request is sent and cleared when that request fails, so
     * checkVideoLimit sends again only after a failure.
     */
    private boolean _initChecked = false;

    /**
     * The holder class is initialized on the first call, so the instance is created lazily, and
     * JVM class initialization makes that creation happen once.
     */
    public static JalrotraVideo getInstance() {
        return JalrotraVideoHolder.INSTANCE;
    }

    public void init(Activity activity, String package_name, String app_id, VideoAdListener listener) {
        // Rebuilds only on the first call or for a different activity; the same activity again
        // keeps the existing wrappers, ids and listener. A new activity gets an empty map, so
        // addAd must be called again for each network.
        if(_videoAds==null || _activity != activity) {
            _activity = activity;
            _packageName = package_name;
            _appId = app_id;
            _listener = listener;
            _videoAds = new HashMap<>();

            // Any Throwable from the class check or the constructor is swallowed, leaving that
            // network out of the map instead of failing init.
            try{
                if (ResUtil.isClass("com.applovin.adview.AppLovinIncentivizedInterstitial")) {
                    AbstractVideoAd ad = new ApplovinVideoAd();
                    _videoAds.put(ad.name(), ad);
                }
            } catch (Throwable e) {
            }

            try{
                if (ResUtil.isClass("com.ironsource.mediationsdk.IronSource")) {
                    AbstractVideoAd ad = new SuperSonicVideoAd();
                    _videoAds.put(ad.name(), ad);
                }
            } catch (Throwable e) {}
        }
    }

    public void addAd(String name, final String id) {
        // An empty string stands for no limited placement.
        addAd(name, id, "");
    }

    public void addAd(String name, final String id, final String limitedPlacement) {
        // A name with no wrapper in the map is ignored without any log. runOnUiThread runs the
        // init at once on the UI thread and otherwise posts it, so off the UI thread the wrapper
        // starts after this method returns.
        final AbstractVideoAd ad = _videoAds.get(name);
        if (ad != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.init(_activity, id, limitedPlacement, _videoAdListener);
                }
            });
        }
    }

    public void showAd(final boolean isLimited) {
        // Posted to the UI thread, and any exception is logged rather than thrown. Example: with
        // {"applovin","unity"}, applovin not ready and unity ready, applovin is asked to load and
        // unity is shown.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Networks that are not ready are asked to load, and the next one is tried.
                    // A ready network whose limited cap blocks showing passes on to the next one,
                    // as in isReady(true).
                    for(String key : _sequence) {
                        AbstractVideoAd ad = _videoAds.get(key);
                        if (ad != null) {
                            if(ad.isReady()){
                                if(isLimited) {
                                    if(ad.isLimitedReady()) {
                                        ad.showLimited();
                                        LogUtil.d(TAG, "show limited video " + key);
                                        break;
                                    } else {
                                        LogUtil.d(TAG, "limited video " + key + " capped");
                                        continue;
                                    }
                                } else {
                                    ad.show();
                                    LogUtil.d(TAG, "show video " + key);
                                    break;
                                }
                            } else {
                                ad.loadAd();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "show video ad exception", e);
                }
            }
        });
    }

    public  void showAdWithPlacement(final String placement) {
        // Same walk as showAd, but readiness and showing both use the placement, and there is no
        // limited cap check.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for(String key : _sequence) {
                        AbstractVideoAd ad = _videoAds.get(key);
                        if (ad != null) {
                            if(ad.isReadyWithPlacement(placement)){
                                ad.showWithPlacement(placement);
                                LogUtil.d(TAG, "show video " + key);
                                break;
                            } else {
                                ad.loadAd();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "show video ad exception", e);
                }
            }
        });
    }

    /**
     * Walks the order and returns true at the first network that is ready and, when isLimited is
     * set, also limited-ready. Example: applovin ready but capped, unity ready and not capped
     * gives true for isLimited.
     */
    public boolean isReady(boolean isLimited){
        if(!_videoAllowed) {
            return false;
        }

        for(String key : _sequence) {
            AbstractVideoAd ad = _videoAds.get(key);
            if (ad != null && ad.isReady()){
                if(isLimited){
                    if(ad.isLimitedReady()){
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isReadyWithPlacement(String placement){
        // Returns false until the check allows video, even when a network has an ad loaded.
        if(!_videoAllowed) {
            return false;
        }
        for(String key : _sequence) {
            AbstractVideoAd ad = _videoAds.get(key);
            if (ad != null && ad.isReadyWithPlacement(placement)){
                return true;
            }
        }
        return false;
    }

    public synchronized void setSequence(String[] sequence) {
        // A for-each loop already running keeps the array it started with; the new order applies
        // from the next loop.
        _sequence = sequence;
    }

    public synchronized String[] getSequence() {
        // Hands out the stored array itself, so changing its elements changes the show order.
        return _sequence;
    }

    /**
     * In an online game the request is sent once, and again only after it failed. Without a
     * non-empty user id nothing is sent, _initChecked stays false and the next call tries again,
     * while video stays disallowed.
     * Offline, video is allowed at once and the flag is never set.
     */
    public synchronized void checkVideoLimit() {
        if(_initChecked) return;

        // Video stays off while an online check is in flight; the response decides whether it
        // turns back on.
        _videoAllowed = false;
        if(Jalrotra.isOnlineGame()) {
            String u = Jalrotra.getUserId();
            if(u != null && !u.isEmpty()) {
                // Set before sending, so further calls do nothing while the request is pending.
                _initChecked = true;
                postVideoCheckRequest();
            }
        } else {
            _videoAllowed = true;
        }
    }

    public void onPause() {
        if(_videoAds==null) return;
    }

    /**
     * Asks each network in the order that is not ready to load again.
     */
    public void onResume() {
        if(_videoAds==null) return;
        for(String key : _sequence) {
            AbstractVideoAd ad = _videoAds.get(key);
            if (ad != null){
                if(!ad.isReady()) ad.loadAd();
            }
        }
    }

    public void onStart(){
    }

    public void onStop(){
    }

    public void onDestroy(){
    }

    /**
     * One instance is passed to every wrapper through addAd, so each network reports through the
     * same path.
     */
    private final VideoAdListener _videoAdListener = new VideoAdListener() {
        @Override
        public void onVideoReady() {
            if(_listener != null) _listener.onVideoReady();
        }

        @Override
        public void onVideoComplete() {
            // For an online game with a user id, it posts the completion and then a new check, so
            // permission is re-evaluated after each watched video. The caller is notified in every
            // case, after both requests are handed to JalrotraRequestController.
            if(Jalrotra.isOnlineGame()) {
                String u = Jalrotra.getUserId();
                if(u != null && !u.isEmpty()) {
                    postVideoCompleteRequest();
                    postVideoCheckRequest();
                }
            }

            if(_listener != null) _listener.onVideoComplete();
        }

        @Override
        public void onVideoDismiss() {
            if(_listener != null) _listener.onVideoDismiss();
        }

        @Override
        public void onVideoError() {
            if(_listener != null) _listener.onVideoError();
        }
    };

    private void postVideoCompleteRequest() {
        try {
            LogUtil.d(TAG, "request: "+getVideoCompleteJSON());
            // A null observer means the response to the completion request is not read.
            JalrotraRequestController.getInstance().postRequest(getVideoCompleteJSON(), null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * If a put throws, the keys added so far are still returned as JSON text.
     */
    private String getVideoCompleteJSON() {
        JSONObject root = new JSONObject();
        try {
            root.put("f", "video_complete");
            root.put("app_id", _appId);
            root.put("ad_id", Jalrotra.getAdid());
            root.put("package", _packageName);
            root.put("userid", Jalrotra.getUserId());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return root.toString();
    }

    private void postVideoCheckRequest() {
        try {
            // The observer sets the flags from the request outcome: failure clears both, success
            // hands the body to handleVideoCheckHttpResult.
            SimpleHttpObserver o = new SimpleHttpObserver() {
                @Override
                public void onAsyncHttpComplete(boolean success, byte[] data) {
                    // A failed request disables video, and the next checkVideoLimit() sends it again.
                    if(!success) {
                        _videoAllowed = false;
                        _initChecked = false;
                    } else {
                        handleVideoCheckHttpResult(data);
                    }
                }
            };
            LogUtil.d(TAG, "request: "+getVideoCheckJSON());
            JalrotraRequestController.getInstance().postRequest(getVideoCheckJSON(), o);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private String getVideoCheckJSON() {
        // Same fields as the completion body; only the "f" value differs.
        JSONObject root = new JSONObject();
        try {
            root.put("f", "check_video");
            root.put("app_id", _appId);
            root.put("ad_id", Jalrotra.getAdid());
            root.put("package", _packageName);
            root.put("userid", Jalrotra.getUserId());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return root.toString();
    }

    private void handleVideoCheckHttpResult(byte[] data) {
        try {
            // {"permit":1} turns video on, while {"permit":0} or a missing key turns it off.
            // Unparsable data is logged and leaves _videoAllowed unchanged.
            String strRet = new String(data, "UTF-8");
            LogUtil.d(TAG, "handleVideoCheckHttpResult "+strRet);
            JSONObject json = new JSONObject(strRet);
            int permit = json.optInt("permit", 0);
            _videoAllowed = permit==1;
        } catch (Throwable t) {
            LogUtil.e(TAG, "check video failed", t);
        }
    }

    /**
     * Only getInstance reads this holder, which defers creating the instance until then.
     */
    private static class JalrotraVideoHolder {
        public static final JalrotraVideo INSTANCE = new JalrotraVideo();
    }
}
