package com.game.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.jalrotra.Jalrotra;
import com.jalrotra.ad.video.AbstractVideoAd;
import com.jalrotra.ad.video.JalrotraVideo;
import com.jalrotra.ad.video.VideoAdListener;
import com.jalrotra.internal.net.JalrotraRequestController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	private final List<String> _events = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		AppHarness.reset();
	}

	@Test
	public void rewardedVideoFromTheGameUpToTheServersLimit() throws Exception {
		ActivityController<SlotActivity> app = Robolectric.buildActivity(SlotActivity.class).setup();
		AppHarness.await("connect", () -> Jalrotra.isConnected());
		assertFalse(JNIHelper.isJalrotraVideoReady(0));

		JNIHelper.jalrotraSetUserid(42);
		// Setting a user id is what lets the permit check run; index 1 then reports ready too,
		// while index 2 does not.
		AppHarness.await("permit", () -> JNIHelper.isJalrotraVideoReady(0));
		assertTrue(JNIHelper.isJalrotraVideoReady(1));
		assertFalse(JNIHelper.isJalrotraVideoReady(2));
		// Index 2 is not ready, so showing it plays nothing and IronSource still has its video.
		JNIHelper.jalrotraShowVedio(2);
		AppHarness.await("idle", () -> true);
		assertTrue(IronSource.isRewardedVideoAvailable());

		JNIHelper.jalrotraShowVedio(0);
		AppHarness.await("idle", () -> true);
		assertFalse("the first network of the sequence played it", IronSource.isRewardedVideoAvailable());
		assertTrue(AdsHelper._isVideoComplete);
		// the engine thread is held, so the game hears of it only once that thread runs
		final CountDownLatch engine = new CountDownLatch(1);
		app.get().runOnGLThread(() -> {
			try {
				engine.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		app.pause().resume();
		assertFalse(AppHarness.nativeCalls().contains("watchVedioFinished"));
		// Releasing the held task lets the engine thread reach the queued notification.
		engine.countDown();
		AppHarness.await("watchVedioFinished", () -> AppHarness.nativeCalls().contains("[native] watchVedioFinished()"));

		// the server's limit is two videos: after the second, permit 0
		AppHarness.await("reload", () -> IronSource.isRewardedVideoAvailable() && JNIHelper.isJalrotraVideoReady(0));
		JNIHelper.jalrotraShowVedio(0);
		// Worked case: after two completed videos the server compares 2 < 2, which is false, and
		// answers permit 0.
		AppHarness.await("permit 0", () -> !JNIHelper.isJalrotraVideoReady(0));

		assertFalse(AppHarness.nativeCalls().contains("setVedioReady"));
		AdsHelper.setRestart();
		// setVedioReady reaches the game only after setRestart() and a pause and resume.
		app.pause().resume();
		AppHarness.await("setVedioReady", () -> AppHarness.nativeCalls().contains("[native] setVedioReady()"));
	}

	@Test
	public void firstReadyNetworkOfTheSequencePlaysAndUnknownNamesAreIgnored() throws Exception {
		JalrotraVideo video = newVideo("slot2-app");
		FakeAd a = add(video, "a", false, false);
		FakeAd b = add(video, "b", true, false);
		FakeAd c = add(video, "c", true, true);
		video.setSequence(new String[] {"a", "b", "c"});
		video.addAd("unity", "id");
		// unity is added to the map but is not in the sequence, so showing never consults it.
		assertEquals(5, ((Map<?, ?>) AppHarness.get(video, "_videoAds")).size());

		video.checkVideoLimit();
		assertTrue(video.isReadyWithPlacement("free_coins"));
		video.showAdWithPlacement("free_coins");
		// a is not ready, so it is only asked to load; b is the first ready one and shows with the
		// placement; c is never asked.
		assertEquals("[a load, b show free_coins]", _events.toString());

		video.setSequence(new String[] {"c", "b"});
		video.showAdWithPlacement("free_coins");
		// With c now first in the sequence, c shows, and its show is the third event overall.
		assertEquals("c show free_coins", _events.get(2));
	}

	@Test
	public void cappedLimitedNetworkPassesToTheNextReadyOne() throws Exception {
		JalrotraVideo video = newVideo("slot2-app");
		add(video, "b", true, false);
		add(video, "c", true, true);
		video.setSequence(new String[] {"b", "c"});
		video.checkVideoLimit();

		assertTrue(video.isReady(true));
		video.showAd(true);
		// b is ready but not limited-ready, so it is passed over; the null in the event shows that
		// showAd(true) calls showWithPlacement with no placement.
		assertEquals("[c show null]", _events.toString());
	}

	@Test
	public void offlineGameIsAllowedAtOnceAndOnlineWaitsForAUserId() throws Exception {
		JalrotraVideo offline = newVideo("slot2-app");
		offline.checkVideoLimit();
		// An offline game needs no server round trip: one call allows video.
		assertEquals(true, AppHarness.get(offline, "_videoAllowed"));

		final JalrotraVideo online = newVideo("slot2-app");
		AppHarness.set(Jalrotra.class, "_onlineGame", true);
		online.checkVideoLimit();
		// Online with no user id yet, the check is not marked done, so a later call can try again.
		assertEquals(false, AppHarness.get(online, "_initChecked"));
		AppHarness.set(Jalrotra.class, "_userId", "rules-user");
		online.checkVideoLimit();
		AppHarness.await("permit", () -> (Boolean) AppHarness.get(online, "_videoAllowed"));
	}

	@Test
	public void permitMissingOrRequestFailedDeniesVideo() throws Exception {
		final JalrotraVideo video = newVideo("no-such-app");
		AppHarness.set(Jalrotra.class, "_onlineGame", true);
		AppHarness.set(Jalrotra.class, "_userId", "rules-user");
		AppHarness.set(video, "_videoAllowed", true);
		// the server answers 404 for an app id it doesn't know
		((VideoAdListener) AppHarness.get(video, "_videoAdListener")).onVideoComplete();
		// After the completion report for an unknown app id, _videoAllowed turns false once the
		// server's answer has been handled.
		AppHarness.await("denied", () -> !(Boolean) AppHarness.get(video, "_videoAllowed"));

		java.lang.reflect.Method handle = JalrotraVideo.class.getDeclaredMethod("handleVideoCheckHttpResult", byte[].class);
		handle.setAccessible(true);
		// A body with permit 1 allows video; a body with no permit field denies it.
		handle.invoke(video, "{\"permit\":1}".getBytes());
		assertEquals(true, AppHarness.get(video, "_videoAllowed"));
		handle.invoke(video, "{}".getBytes());
		assertEquals(false, AppHarness.get(video, "_videoAllowed"));

		// a failed check is sent again on the next call
		video.checkVideoLimit();
		AppHarness.await("check failed", () -> !(Boolean) AppHarness.get(video, "_initChecked"));
		// Pointing the same instance at a known app id lets the next call get a permit.
		AppHarness.set(video, "_appId", "slot2-app");
		video.checkVideoLimit();
		AppHarness.await("permit", () -> (Boolean) AppHarness.get(video, "_videoAllowed"));
	}

	private JalrotraVideo newVideo(String appId) {
		Activity activity = Robolectric.buildActivity(SlotActivity.class).create().get();
		// A fresh instance rather than the singleton, so each test has its own network map; the
		// request controller gets the server address from resources, since these tests never call
		// connect.
		JalrotraVideo video = new JalrotraVideo();
		video.init(activity, "com.game.slot2", appId, null);
		JalrotraRequestController.getInstance().setServerUrl(activity.getString(com.game.slot2.R.string.jalrotra_server));
		return video;
	}

	@SuppressWarnings("unchecked")
	private FakeAd add(JalrotraVideo video, String name, boolean ready, boolean limitedReady) throws Exception {
		FakeAd ad = new FakeAd(name, ready, limitedReady);
		((Map<String, AbstractVideoAd>) AppHarness.get(video, "_videoAds")).put(name, ad);
		return ad;
	}

	/** A network that only records what JalrotraVideo asks of it. */
	private class FakeAd extends AbstractVideoAd {
		private final String _name;
		private final boolean _ready;
		private final boolean _limitedReady;

		FakeAd(String name, boolean ready, boolean limitedReady) {
			_name = name;
			_ready = ready;
			_limitedReady = limitedReady;
		}

		@Override
		public String name() {
			return _name;
		}

		@Override
		public void init(Activity activity, String id, String limitedPlacement, VideoAdListener listener) {
		}

		@Override
		public boolean isReady() {
			return _ready;
		}

		@Override
		public void loadAd() {
			_events.add(_name + " load");
		}

		@Override
		public void show() {
			_events.add(_name + " show");
		}

		@Override
		public boolean isReadyWithPlacement(String placement) {
			return _ready;
		}

		@Override
		public void showWithPlacement(String placement) {
			_events.add(_name + " show " + placement);
		}

		@Override
		public boolean isLimitedReady() {
			return _limitedReady;
		}
	}
}
