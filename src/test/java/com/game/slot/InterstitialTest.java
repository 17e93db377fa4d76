/*
 * Robolectric tests for FacebookInterstitial's load cycle: the ad becomes ready only once the main
 * looper runs, showing it starts a fresh load, and onDestroy stops a pending load. An empty
 * placement id keeps it not ready.
 */
package com.game.slot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalrotra.ad.interstitial.FacebookInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
	private final Activity _activity = Robolectric.buildActivity(Activity.class).create().get();

	@Test
	public void loadShowReloadAndDestroy() {
		FacebookInterstitial ad = new FacebookInterstitial();
		ad.init(_activity, "slot2-placement");
		assertFalse(ad.isready());
		// Loading completes only when work queued on the main looper runs, so readiness is checked
		// both before and after.
		idle();
		assertTrue(ad.isready());

		ad.show();
		assertFalse("the dismissal loads a fresh one", ad.isready());
		idle();
		assertTrue(ad.isready());

		ad.loadAd();
		// Calling onDestroy straight after loadAd means the pending load never makes the ad ready.
		ad.onDestroy();
		idle();
		assertFalse(ad.isready());
	}

	@Test
	public void emptyPlacementIdStaysNotReady() {
		FacebookInterstitial ad = new FacebookInterstitial();
		ad.init(_activity, "");
		idle();
		assertFalse(ad.isready());
		// The empty id is reported under the facebook tag.
		assertTrue(ShadowLog.getLogsForTag("facebook").get(0).msg.contains("empty placement id"));
	}

	private static void idle() {
		// Runs all work queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
