// Stand-in for Google Play services' GcmReceiver (GCM is not served): receives the host's c2dm
// broadcast and hands the message to the app's service that handles the RECEIVE action.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A plain receiver that takes no wake lock, whereas Play services' GcmReceiver is a
 * WakefulBroadcastReceiver.
 */
public class GcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setComponent(null);
        service.setPackage(context.getPackageName());
        context.startService(service);
    }
}
