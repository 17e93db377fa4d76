package com.game.slot;

import com.jalrotra.Jalrotra;
import com.jalrotra.ad.video.AbstractVideoAd;
import com.jalrotra.ad.video.JalrotraVideo;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): the stand-in server, then SlotActivity launched under
 * Robolectric with the app's log lines on the console. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotLauncher {
	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		AppHarness.reset();
		Robolectric.buildActivity(SlotActivity.class).setup();
		android.util.Log.i("SlotLauncher", "SlotActivity started");
		AppHarness.await("connect", () -> Jalrotra.isConnected());
		final String[] sequence = JalrotraVideo.getInstance().getSequence();
		final Map<?, ?> networks = (Map<?, ?>) AppHarness.get(JalrotraVideo.getInstance(), "_videoAds");
		AppHarness.await("networks", () -> {
			for (String name : sequence) {
				if (!((AbstractVideoAd) networks.get(name)).isReady()) return false;
			}
			return true;
		});
		android.util.Log.i("SlotLauncher", "connected, advertising id " + Jalrotra.getAdid() + ", networks set up in sequence " + Arrays.toString(sequence));
	}
}
