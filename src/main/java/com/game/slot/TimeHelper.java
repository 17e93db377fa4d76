/*
 * Turns a UTC epoch time in seconds into a JSON string of local date and time fields, and main
 * prints one sample.
 */
package com.game.slot;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeHelper {
	public static String getTimeInfo(long utcTimeSec)
	{
		Calendar mCalendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Seconds are multiplied by 1000 because Calendar works in milliseconds.
		mCalendarUTC.setTimeInMillis(utcTimeSec * 1000);
		Calendar mCalendarTimeZone = Calendar.getInstance();
		
		// shift the UTC time by the local zone and daylight offsets
		mCalendarUTC.add(Calendar.MILLISECOND, mCalendarTimeZone.get(Calendar.ZONE_OFFSET) + mCalendarTimeZone.get(Calendar.DST_OFFSET));
		
		String info = "";
		info += "{";
		info += "\"AM_PM\":"+ mCalendarUTC.get(Calendar.AM_PM) +",";//AM_PM 1:PM 0:AM
		info += "\"YEAR\":"+ mCalendarUTC.get(Calendar.YEAR) +",";
		// Calendar months start at 0, so January is reported as 0.
		info += "\"MONTH\":"+ mCalendarUTC.get(Calendar.MONTH) +",";
		info += "\"DAY_OF_MONTH\":"+ mCalendarUTC.get(Calendar.DAY_OF_MONTH) +",";
		info += "\"HOUR\":"+ mCalendarUTC.get(Calendar.HOUR_OF_DAY) +",";
		info += "\"MINUTE\":"+ mCalendarUTC.get(Calendar.MINUTE);
		info += "}";
		
		
		return info;
	}
	
	
	

    public static void main(String[] args) {
        String info = getTimeInfo(1399851800);
        
        System.out.println(info);
    }
	
	
	
}
