/*
 * Passes each referrer broadcast first to the superclass receiver and then to a new Jalrotra
 * referrer receiver. Exceptions from the second are printed, not rethrown, so they cannot disrupt
 * onReceive.
 */
package com.game.slot;

import android.content.Context;
import android.content.Intent;

import com.jalrotra.stats.JalrotraReferrerReceiver;
import com.calsario.ReferrerReceiver;

public class SlotReceiver extends ReferrerReceiver{

	 @Override
	    public void onReceive(Context context, Intent intent) {
	        super.onReceive(context, intent);
	        
	        try {
	            new JalrotraReferrerReceiver().onReceive(context, intent);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		 
	    }
}
