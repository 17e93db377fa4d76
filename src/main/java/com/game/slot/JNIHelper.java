/*
 * Maps the game's integer video types to Jalrotra placement keys: type 0 uses the first key and
 * type 1 the second. Any other type reports not ready and shows nothing. Showing checks readiness
 * first, so a call for an unready placement is silently skipped.
 */
package com.game.slot;

import com.jalrotra.Jalrotra;

public class JNIHelper {
	private final static String VIDEO_KEY_NORMAL = "free_coins";
	private final static String VIDEO_KEY_DOUBLE = "double_levelup";

	private final static int VIDEO_TYPE_NORMAL = 0;
	private final static int VIDEO_TYPE_DOUBLE = 1;

	public static boolean isJalrotraVideoReady(int videoType) {
		boolean isReady = false;
		if(videoType == VIDEO_TYPE_NORMAL) {
			isReady = Jalrotra.isVideoReadyWithPlacement(VIDEO_KEY_NORMAL);
		}
		else if(videoType == VIDEO_TYPE_DOUBLE) {
			isReady = Jalrotra.isVideoReadyWithPlacement(VIDEO_KEY_DOUBLE);
		}

		return isReady;
	}
	
	public static void jalrotraShowVedio(int videoType) {
		if(videoType == VIDEO_TYPE_NORMAL) {
			if(Jalrotra.isVideoReadyWithPlacement(VIDEO_KEY_NORMAL) == true) {
				Jalrotra.showVideoWithPlacement(VIDEO_KEY_NORMAL);
			}
		}
		else if(videoType == VIDEO_TYPE_DOUBLE) {
			if(Jalrotra.isVideoReadyWithPlacement(VIDEO_KEY_DOUBLE) == true) {
				Jalrotra.showVideoWithPlacement(VIDEO_KEY_DOUBLE);
			}
		}
		
	}
	
	public static void jalrotraSetUserid(int userid) {
		// Concatenating with "" turns the id into its decimal string, for example 42 becomes "42".
		Jalrotra.setUserId(""+userid);
	}
}
