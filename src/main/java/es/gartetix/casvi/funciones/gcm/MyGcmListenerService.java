package es.gartetix.casvi.funciones.gcm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Servicio de escucha de GCM que gestiona la recepción de notificaciones push
 * y muestra al usuario una notificación en la barra de estado del teléfono.
 */
public class MyGcmListenerService extends com.google.android.gms.gcm.GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {

        //Obtiene los datos de la notificación push recibida
        final String notificationTitle = data.getString("title");
        final String notificationMessage = data.getString("message");
        final String notificationType = data.getString("tipo", "");

        // show system notification
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        // A type outside the six known values, or none, still shows a notification and raises the
        // badge. Only incrementCounter ignores it.
        notificationHelper.showNotification(notificationTitle, notificationMessage, notificationType);
        notificationHelper.incrementBadge();
        notificationHelper.incrementCounter(notificationType);

        // Envía un broadcast local con los datos de la notificación
        Intent intent = new Intent("BroadcastNotificaciones");
        // The broadcast goes out after the counters are updated, so a receiver refreshing the
        // screen reads the new counts. The extras reuse the push keys.
        intent.putExtra("message", notificationMessage);
        intent.putExtra("tipo", notificationType);
        intent.putExtra("title", notificationTitle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

}
