/*
 * Currency code both event wrappers attach to content-view events.
 */
package com.jalrotra.events;

public class JalrotraEventsUtil {
    public static String CURRENCY_TYPE = "USD";
}
