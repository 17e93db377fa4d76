/*
 * showOfferWall does nothing; setTapjoyUserid only prints the id.
 */
package com.game.slot;

public class TapjoyHelper {
	public static void showOfferWall()
	{
	}
	public static void setTapjoyUserid(int userid) {
		System.out.println("set tapjoy uid: " + userid);
	}
}
