/*
 * Posts push messages as system notifications and keeps per-type unread counters plus a total that
 * the launcher badge shows, all stored in AppPreferences. Callers create one helper per message,
 * then call showNotification, incrementBadge and incrementCounter. updateBadge is static and
 * rebuilds the total from the six counters instead of adding to it, so the badge and the counters
 * only agree after it runs.
 */
package es.gartetix.casvi.funciones.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import me.leolin.shortcutbadger.ShortcutBadger;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.MainActivity;
import es.gartetix.casvi.R;

import java.util.Calendar;

/** Clase encargada de gestionar las notificaciones del sistema */
public class NotificationHelper {

    /** Contexto actual */
    private Context context;

    /** Constructor recibiendo el contexto necesario para gestionar la notificación */
    public NotificationHelper(Context context) {
        // Only showNotification uses this context. The badge and counter methods go through
        // AppPreferences and the application instance instead.
        this.context = context;
    }

    /** Recalcula el total de notificaciones pendientes y actualiza el badge */
    public static void updateBadge(Context context) {
        AppPreferences appPrefs = AppPreferences.getInstance();
        // This overwrites the stored total with the sum of the six counters. With 2 news, 1 message
        // and the rest at 0, the badge shows 3.
        int total = appPrefs.getNewsCount() + appPrefs.getMessagesCount() + appPrefs.getIncidentsCount() + appPrefs.getNoticesCount() + appPrefs.getTutoringCount() + appPrefs.getAbsenceCount();
        appPrefs.setNotificationsCount(total);
        ShortcutBadger.applyCount(context, total);
    }
    /** Incrementa el valor del badge */
    public void incrementBadge() {
        // Adds one to the stored total whatever the type, so an unknown type still raises the
        // badge without any counter moving. A total of 3 becomes 4 here, and a later updateBadge
        // resets it to the counters' sum.
        AppPreferences appPrefs = AppPreferences.getInstance();
        int total = appPrefs.getNotificationsCount() + 1;
        appPrefs.setNotificationsCount(total);
        ShortcutBadger.applyCount(CasviApplication.getInstance(), total);
    }
    /** Incrementa las notificaciones pendientes en un tipo dado */
    public void incrementCounter(String type) {
        AppPreferences appPrefs = AppPreferences.getInstance();
        int code;
        // The String switch matches exactly and is case-sensitive: "Falta" gives code 5 and raises
        // the absence counter, while "falta" or an empty type gives -1.
        switch (type) {
            case "Noticias":
                code = 0;
                break;
            case "Mensajes":
                code = 1;
                break;
            case "Incidencia":
                code = 2;
                break;
            case "Comunicado":
                code = 3;
                break;
            case "Tutoria":
                code = 4;
                break;
            case "Falta":
                code = 5;
                break;
            default:
                code = -1;
        }
        // Code -1 matches no case, so an unknown type leaves every counter unchanged.
        switch (code) {
            case 0:
                appPrefs.setNewsCount(appPrefs.getNewsCount() + 1);
                break;
            case 1:
                appPrefs.setMessagesCount(appPrefs.getMessagesCount() + 1);
                break;
            case 2:
                appPrefs.setIncidentsCount(appPrefs.getIncidentsCount() + 1);
                break;
            case 3:
                appPrefs.setNoticesCount(appPrefs.getNoticesCount() + 1);
                break;
            case 4:
                appPrefs.setTutoringCount(appPrefs.getTutoringCount() + 1);
                break;
            case 5:
                appPrefs.setAbsenceCount(appPrefs.getAbsenceCount() + 1);
                break;
        }
    }

    /**
     * Reassigned on each showNotification call, so it only holds the builder of the most recent
     * notification.
     */
    private NotificationCompat.Builder mBuilder;
    /** Muestra una notificación de sistema al usuario */
    public void showNotification(String title, String message, String type) {
        // pending intent
        Intent additionalIntent = new Intent(context, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking a new copy on top.
        additionalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the PendingIntent of an earlier
        // notification, so tapping that one still opens the app.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, additionalIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bitmap bitmap = BitmapFactory.decodeResource(CasviApplication.getInstance().getResources(), R.drawable.icon_app);
        // Notify
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets the system show the notification as a heads-up banner on
            // Android 8 and later.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating a channel that already exists keeps the settings it already has. Changing
            // importance, lights or vibration here does not reach installs where this channel id
            // was already created.
            NotificationChannel notificationChannel = new NotificationChannel("my_chanel_01", "my_chanel", importance);
            notificationChannel.setDescription("This is my chanel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200});
            notificationChannel.setShowBadge(false);
            // The later call wins, so the channel allows badges.
            notificationChannel.setShowBadge(true);

            notificationManager.createNotificationChannel(notificationChannel);

            mBuilder = new NotificationCompat.Builder(CasviApplication.getInstance(), "my_chanel_01");

            mBuilder.setWhen(Calendar.getInstance().getTimeInMillis());
            mBuilder.setContentText(message);
            mBuilder.setContentTitle(title);
            mBuilder.setSmallIcon(R.drawable.icon_launch);
            mBuilder.setAutoCancel(true);
            mBuilder.setTicker(message);
            mBuilder.setLargeIcon(bitmap);

            // On Android 8 and later, sound, lights and vibration come from the channel, and these
            // defaults are ignored.
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            mBuilder.setContentIntent(pIntent);
        } else {
            // Before Android 8 there are no channels, so the builder takes no channel id, and the
            // defaults below set sound, lights and vibration.
            mBuilder = new NotificationCompat.Builder(CasviApplication.getInstance());

            mBuilder.setWhen(Calendar.getInstance().getTimeInMillis());
            mBuilder.setContentText(message);
            mBuilder.setContentTitle(title);
            mBuilder.setSmallIcon(R.drawable.icon_launch);
            mBuilder.setAutoCancel(true);
            mBuilder.setTicker(message);
            mBuilder.setLargeIcon(bitmap);

            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            mBuilder.setContentIntent(pIntent);
        }

        // The tag is the type and the id is always 0, so a new notification replaces a visible one
        // of the same type. Two Mensajes pushes leave one notification, while a Noticias push
        // appears beside it.
        notificationManager.notify(type, 0, mBuilder.build());
    }

}
