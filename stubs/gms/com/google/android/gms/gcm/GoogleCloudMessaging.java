// Stand-in for Google Play services' GoogleCloudMessaging (GCM is not served): the app's
// handle on GCM, released with close().
package com.google.android.gms.gcm;

import android.content.Context;

/**
 * Has no register, send or unregister, unlike Play services' GoogleCloudMessaging.
 */
public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) instance = new GoogleCloudMessaging();
        return instance;
    }

    /** Releases the instance; the next getInstance makes a new one. */
    public void close() {
        synchronized (GoogleCloudMessaging.class) {
            if (instance == this) instance = null;
        }
    }
}
