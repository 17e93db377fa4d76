/*
 * Offers init, start, stop and send entry points whose bodies are empty, so every call returns
 * without effect.
 */
package com.game.slot;

import android.app.Activity;

public class GAHelper {
	public static void init(Activity activity)
	{
	}
	
	public static void start(Activity activity)
	{
	}
	
	public static void stop(Activity activity)
	{
	}
	
	public static void send(String category, String action, String label, long value)
	{
	}
}
