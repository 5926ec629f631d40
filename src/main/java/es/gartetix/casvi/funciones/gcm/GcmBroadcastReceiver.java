/*
 * Handles an incoming push broadcast by reading its title, message and type extras and handing
 * them to NotificationHelper. The helper posts a system notification, raises the launcher badge
 * total by one and adds to the counter for that type.
 */
package es.gartetix.casvi.funciones.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GcmReceiver;

public class GcmBroadcastReceiver extends GcmReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {

        final String notificationTitle = intent.getExtras().getString("title");
        final String notificationMessage = intent.getExtras().getString("message");
        final String notificationType = intent.getExtras().getString("tipo");

        // show system notification
        NotificationHelper notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(notificationTitle, notificationMessage, notificationType);
        notificationHelper.incrementBadge();
        notificationHelper.incrementCounter(notificationType);
    }
}
