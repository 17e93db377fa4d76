package com.game.slot;

import android.os.Bundle;

import com.calsario.StatisticsUtil;
import com.jalrotra.events.JalrotraEvents;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: sets the helpers up that the native game calls, and hands the lifecycle
 * on to them.
 */
public class SlotActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatisticsUtil.init(this);
		StatisticsUtil.checkReferrerAfterInit();
		AdsHelper.init(this);
		FileHelper.init(this);
		FileHelper.checkAndRenameSlot(this);
		PackageHelper.init(this);
		GAHelper.init(this);
		JalrotraEvents.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdsHelper.onStart();
		GAHelper.start(this);
	}

	/**
	 * A video watched while the game was paused reaches the game here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AdsHelper.onResume();
		AdsHelper.videoComplete();
	}

	@Override
	protected void onPause() {
		AdsHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		AdsHelper.onStop();
		GAHelper.stop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AdsHelper.onDestroy();
		StatisticsUtil.onDestroy();
		super.onDestroy();
	}
}
