package com.jalrotra.internal.utils;

public class ResUtil {
    /**
     * Whether the named class can be loaded, so that a network whose SDK is not linked is left out.
     */
    public static boolean isClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
