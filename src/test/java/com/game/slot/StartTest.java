/*
 * Drives SlotActivity's start-up under Robolectric and checks what it leaves behind: an old save
 * folder moved to its dot-prefixed name, a connection with the advertising id logged, and both
 * networks of the returned sequence ready. A second test connects with an app id the server does
 * not know and expects only the failure callback.
 */
package com.game.slot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.jalrotra.Jalrotra;
import com.jalrotra.JalrotraConnectListener;
import com.jalrotra.ad.video.AbstractVideoAd;
import com.jalrotra.ad.video.JalrotraVideo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		AppHarness.reset();
	}

	@Test
	public void startSetsUpHelpersMovesLegacyFolderAndConnects() throws Exception {
		File legacy = new File(Environment.getExternalStorageDirectory(), "game/megaslot");
		// mkdirs and createNewFile return false when the folder or file already exists, so a
		// leftover from an earlier run fails here instead of passing the move check by accident.
		assertTrue(legacy.mkdirs());
		assertTrue(new File(legacy, "save.dat").createNewFile());

		SlotActivity activity = Robolectric.buildActivity(SlotActivity.class).setup().get();

		assertFalse(legacy.exists());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "game/.megaslot/save.dat").exists());
		AppHarness.await("connect", () -> Jalrotra.isConnected());
		// Connecting finishes asynchronously, so the test waits first; the first line logged under
		// this tag must equal the id Jalrotra kept.
		assertTrue(ShadowLog.getLogsForTag("Mobilertest onConnectSuccess").get(0).msg.equals(Jalrotra.getAdid()));
		assertArrayEquals(new String[] {"supersonic", "applovin"}, JalrotraVideo.getInstance().getSequence());
		final Map<?, ?> networks = (Map<?, ?>) AppHarness.get(JalrotraVideo.getInstance(), "_videoAds");
		AppHarness.await("networks ready", () -> ((AbstractVideoAd) networks.get("supersonic")).isReady()
				&& ((AbstractVideoAd) networks.get("applovin")).isReady());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void unknownAppIdEndsInConnectFailure() throws Exception {
		// Only create() runs here, not setup(), and the test makes its own connect call with an
		// app id the server does not know.
		SlotActivity activity = Robolectric.buildActivity(SlotActivity.class).create().get();
		final AtomicBoolean failed = new AtomicBoolean();
		Jalrotra.connect(activity, "no-such-app", new JalrotraConnectListener() {
			@Override
			public void onConnectSuccess() {
			}

			@Override
			public void onConnectFailure() {
				failed.set(true);
			}
		}, null);

		// The failure callback arrives on another turn, so the test waits for it and then checks
		// that nothing counts as connected.
		AppHarness.await("connect failure", () -> failed.get());
		assertFalse(Jalrotra.isConnected());
	}
}
