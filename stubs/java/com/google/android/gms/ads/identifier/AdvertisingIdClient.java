/*
 * Stand-in for Google Play services' advertising id client (not served here): the device's id is
 * a random UUID, made once and kept for the process.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        return new Info(DEVICE_ID);
    }

    public static final class Info {
        private final String _id;

        public Info(String id) {
            _id = id;
        }

        public String getId() {
            return _id;
        }
    }
}
