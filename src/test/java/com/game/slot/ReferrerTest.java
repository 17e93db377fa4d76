/*
 * Robolectric test of the install referrer path, where one INSTALL_REFERRER broadcast reaches both
 * StatisticsUtil's receiver and JalrotraReferrerReceiver. Before the game is up, the referrer is
 * stored but not sent to the native side. After SlotActivity starts, it is sent once, and the
 * connect request carries Jalrotra's stored copy. A later referrer changes the channel only if it
 * has a utm_source.
 */
package com.game.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.calsario.ReferrerReceiver;
import com.calsario.StatisticsUtil;
import com.jalrotra.Jalrotra;
import com.jalrotra.stats.JalrotraReferrerReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
	private final Application _app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHarness.reset();
	}

	@Test
	public void referrerIsKeptBeforeTheGameIsUpAndSentOnceAfter() throws Exception {
		// The value is URL-encoded; StatisticsUtil decodes it and keeps only utm_source, which is
		// google here.
		send("utm_source%3Dgoogle%26utm_medium%3Dcpc");
		StatisticsUtil.init(_app);
		assertEquals("google", StatisticsUtil.getReferrer());
		assertFalse(ReferrerReceiver.getReferrerSent(_app));
		assertFalse(AppHarness.nativeCalls().contains("updateChannel"));
		assertEquals("utm_source%3Dgoogle%26utm_medium%3Dcpc", JalrotraReferrerReceiver.getReferrer(_app));

		Robolectric.buildActivity(SlotActivity.class).setup();
		StatisticsUtil.checkReferrerAfterInit();
		// checkReferrerAfterInit has now run twice, once from onCreate and once here, yet
		// updateChannel(google) appears exactly once.
		assertEquals(1, AppHarness.nativeCalls().split("\\[native\\] updateChannel\\(google\\)", -1).length - 1);
		assertTrue(ReferrerReceiver.getReferrerSent(_app));
		AppHarness.await("connect", () -> Jalrotra.isConnected());
		// The connect request's first log line carries the stored referrer, still URL-encoded.
		assertTrue(ShadowLog.getLogsForTag("Jalrotra").get(0).msg.contains("\"referrer\":\"utm_source%3Dgoogle%26utm_medium%3Dcpc\""));

		send("utm_source%3Dfacebook");
		// Once the game is up, a new utm_source is sent at once.
		assertTrue(AppHarness.nativeCalls().contains("[native] updateChannel(facebook)"));
		assertEquals("facebook", StatisticsUtil.getReferrer());

		send("utm_medium%3Dcpc");
		assertEquals("facebook", StatisticsUtil.getReferrer());
		// Without a utm_source the channel stays facebook and nothing new is sent, leaving two
		// updateChannel calls in total.
		assertEquals(2, AppHarness.nativeCalls().split("updateChannel", -1).length - 1);
	}

	private void send(String referrer) throws Exception {
		_app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		// The condition is already true; await is called only to idle the main looper so that the
		// receivers run.
		AppHarness.await("broadcast", () -> true);
	}
}
