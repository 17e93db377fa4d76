/*
 * Robolectric tests checking that JalrotraEvents forwards each game event to both the Facebook and
 * the Firebase logger. They compare the lines those loggers write under the AppEventsLogger and
 * FirebaseAnalytics tags. AppHarness.reset clears the static init flags before each test, so the
 * second test can observe the state before any init.
 */
package com.game.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrotra.events.FacebookEvents;
import com.jalrotra.events.FirebaseEvents;
import com.jalrotra.events.JalrotraEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	@Before
	public void setUp() throws Exception {
		AppHarness.reset();
	}

	@Test
	public void everyEventReachesBothBackendsAfterTheAppsInit() {
		// create runs SlotActivity.onCreate, which calls JalrotraEvents.init; that call is what
		// lets the events through.
		Robolectric.buildActivity(SlotActivity.class).create();
		JalrotraEvents.achievementUnlock("big_win");
		JalrotraEvents.registrationComplete("email");
		JalrotraEvents.contentView("coins_1", "coins", 199);
		JalrotraEvents.levelAchieved(7);
		JalrotraEvents.spendCredits("spin", "coins", 500);
		JalrotraEvents.tutorialComplete();
		JalrotraEvents.firebaseLog("bonus_round");

		// Facebook's list starts with the activateApp line from init and has no entry for
		// firebaseLog. A contentView amount of 199 is expected as 1.99, while spendCredits' 500
		// stays 500.0.
		assertEquals(Arrays.asList("activateApp com.game.slot2",
				"fb_mobile_achievement_unlocked fb_description=big_win",
				"fb_mobile_complete_registration fb_registration_method=email",
				"fb_mobile_content_view _valueToSum=1.99 fb_content_id=coins_1 fb_content_type=coins fb_currency=USD",
				"fb_mobile_level_achieved fb_level=7",
				"fb_mobile_spent_credits _valueToSum=500.0 fb_content_id=spin fb_content_type=coins",
				"fb_mobile_tutorial_completion"), logs("AppEventsLogger"));
		// The custom firebaseLog name reaches Firebase with a Jalrotra_ prefix.
		assertEquals(Arrays.asList("unlock_achievement achievement_id=big_win",
				"sign_up sign_up_method=email",
				"view_item currency=USD item_category=coins item_id=coins_1 item_name=coins_1 price=1.99",
				"level_up level=7",
				"spend_virtual_currency item_name=spin value=500.0 virtual_currency_name=virtualCurrency",
				"tutorial_complete",
				"Jalrotra_bonus_round"), logs("FirebaseAnalytics"));
	}

	@Test
	public void nothingIsSentBeforeInitAndLongCustomNamesAreRefused() {
		// Called directly before any init, each backend logs a refusal and sends nothing.
		FacebookEvents.levelAchieved(1);
		FirebaseEvents.levelAchieved(1);
		assertEquals(Arrays.asList("plz init first"), logs("FacebookEvents"));
		assertEquals(Arrays.asList("plz init first"), logs("FirebaseEvents"));
		assertTrue(logs("AppEventsLogger").isEmpty() && logs("FirebaseAnalytics").isEmpty());

		// get() builds the activity without running onCreate, so only JalrotraEvents.init runs and
		// not the rest of SlotActivity's setup.
		JalrotraEvents.init(Robolectric.buildActivity(SlotActivity.class).get());
		// 24 characters is the limit: the 25-character name is refused with a message, and the
		// 24-character one is sent, prefix included, so the limit applies to the name as given.
		JalrotraEvents.firebaseLog("a_name_of_25_characters__");
		JalrotraEvents.firebaseLog("a_name_of_24_characters_");
		assertEquals(Arrays.asList("a_name_of_25_characters__ firebase log name maximum supported length = 24"), logs("JalrotraEvents"));
		assertEquals(Arrays.asList("Jalrotra_a_name_of_24_characters_"), logs("FirebaseAnalytics"));
	}

	/**
	 * Returns the messages logged under tag, in the order they were logged.
	 */
	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}
}
