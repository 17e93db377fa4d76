/*
 * Checks StatisticsUtil after init with the application: the UUID, package and version facts it
 * reports, and that the advertising id is fetched once, stored under KEY_ADID and passed to the
 * native side.
 */
package com.game.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calsario.StatisticsUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	private final Application _app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHarness.reset();
		StatisticsUtil.init(_app);
	}

	@Test
	public void deviceFactsAreStableAndComeFromTheManifest() {
		String uuid = StatisticsUtil.getUUID();
		assertEquals(uuid, StatisticsUtil.getUUID());
		// Initialising again with an activity context must not change the UUID.
		StatisticsUtil.init(Robolectric.buildActivity(SlotActivity.class).create().get());
		assertEquals(uuid, StatisticsUtil.getUUID());

		assertEquals("com.game.slot2", StatisticsUtil.getPackageName());
		assertEquals(3, StatisticsUtil.getVersionCode());
		assertEquals("1.0.3", StatisticsUtil.getVersionName());
		assertTrue(StatisticsUtil.getDeviceInfo().endsWith(",SDKVERSION=35,PACKAGEVERSION=1.0.3"));
	}

	@Test
	public void advertisingIdIsFetchedOnceThenHandedOverAtOnce() throws Exception {
		// The stub advertising id is fixed for the process, so the same expected call string still
		// holds after the reset below.
		final String expected = "[native] onFetchAdid(" + AdvertisingIdClient.getAdvertisingIdInfo(_app).getId() + ")";
		StatisticsUtil.getAdid();
		AppHarness.await("adid", () -> AppHarness.nativeCalls().contains(expected)
				&& _app.getSharedPreferences("ADID_PREFERENCES", 0).contains("KEY_ADID"));

		AppHarness.reset();
		StatisticsUtil.init(_app);
		StatisticsUtil.getAdid();
		// There is no await here, so the id must reach the native side within the getAdid() call
		// itself.
		assertTrue(AppHarness.nativeCalls().contains(expected));
	}
}
