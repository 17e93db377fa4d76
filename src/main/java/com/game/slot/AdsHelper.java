/*
 * Connects the Jalrotra ad SDK and passes its video events to native Cocos2d-x code through static
 * flags and the stored activity. SDK callbacks only set flags; videoComplete later turns them into
 * calls that are posted to the GL thread, where the native functions run. init must be called
 * first, because every GL-thread post and the SDK connect use _activity. The remaining lifecycle
 * methods forward straight to the SDK.
 */
package com.game.slot;

import android.util.Log;

import com.game.slot2.R;
import com.jalrotra.Jalrotra;
import com.jalrotra.JalrotraConnectListener;
import com.jalrotra.ad.video.VideoAdListener;
import com.jalrotra.internal.utils.LogUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdsHelper {

	
	static Cocos2dxActivity _activity;
	/**
	 * Set by setRestart and cleared by videoComplete after it signals readiness.
	 */
	static boolean _isRestart = false;
	static boolean _isVideoComplete = false;
	public static void init(Cocos2dxActivity activity)
    {
		_activity = activity;
    }
    
    public static void showVideo()
    {
    }
    
    public static void VideoWatchComplete()
    {
    	// Posted to the GL thread so the native callback runs alongside the Cocos2d-x game loop
    	// rather than on the calling thread.
    	_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				watchVedioFinished();
			}
        });
    }
    
    public static void VideoReady()
    {
    	_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				setVedioReady();
			}
        });
    }
	
	public static void setRestart()
	{
		_isRestart = true;
		
	}
	
	

    public static native void watchVedioFinished();
    public static native void setVedioReady();
    
    /**
     * Connects only when the SDK reports no connection, so repeated resumes do not reconnect; the
     * app id comes from a string resource.
     */
    static void checkJalrotraConnect()
    {
    	if(Jalrotra.isConnected() == false)
    	{
    		Jalrotra.enableLog(true);
    		Jalrotra.connect(_activity, _activity.getString(R.string.jalrotra_id), new JalrotraConnectListener() {
				
				@Override
				public void onConnectSuccess() {
					LogUtil.d("Mobilertest onConnectSuccess", Jalrotra.getAdid());
				}
				
				@Override
				public void onConnectFailure() {
				}
			}, new VideoAdListener() {
			    @Override
			    public void onVideoComplete() {
			    	// Only raises a flag here; videoComplete later forwards it to native code.
			    	_isVideoComplete = true;
			    }
			    
			    @Override
			    public void onVideoDismiss() {

			    }
			    
			    @Override
			    public void onVideoReady() {

			    	Log.i("VideoAdListener", "onVideoReady");
			    }
			    
			    @Override
			    public void onVideoError() {
			    	
			    }
			} );
    	}
    }
    
    /**
     * The connection check runs before Jalrotra.onResume so the SDK is connected before it is
     * resumed.
     */
    static void onResume()
    {
    	checkJalrotraConnect();
    	Jalrotra.onResume();
    }
    
    /**
     * Handles each pending flag at most once per call and clears it, so a second call without new
     * events does nothing; both flags set produce VideoReady followed by VideoWatchComplete.
     */
    static void videoComplete() {
    	if(_isRestart) {
    		VideoReady();
    		_isRestart = false;
    	}
    	if(_isVideoComplete) {
    		VideoWatchComplete();
    		_isVideoComplete = false;
    	}
    }
    
    
    
    static void onPause()
    {
    	Jalrotra.onPause();
    }
    
    
    static void onStart()
    {
    	Jalrotra.onStart();
    }
    
    static void onDestroy()
    {
    	Jalrotra.onDestroy();
    }
    
    static void onStop()
    {
    	Jalrotra.onStop();
    }
	
}
