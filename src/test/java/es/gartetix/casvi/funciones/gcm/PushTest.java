/*
 * Checks push notifications with Robolectric: registering the device token on the school server,
 * refreshing it, receiving a push, and keeping the launcher badge in step with the stored
 * counters. setUp adds a fake launcher that resolves the badge broadcast intent, and badge reads
 * back the last count broadcast to it. Services run the way the host would: the test takes the
 * intent the app used to start a service from startedService, then builds, creates and starts that
 * service by hand. Counters live in AppPreferences, and the badge is expected to equal the
 * notifications total.
 */
package es.gartetix.casvi.funciones.gcm;

import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.startedService;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.iid.InstanceID;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.MainLoggedActivity;

/** Push notifications: registration on the school server, receiving, counters and badge. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Action of the broadcast that tells a launcher how many unread items to show on the app icon.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        app = RuntimeEnvironment.getApplication();
        // A launcher that shows badges: it listens for the badge broadcast.
        ResolveInfo launcher = new ResolveInfo();
        // Only package fields are set; the test needs no real launcher activity, just a resolve
        // entry.
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.resolvePackageName = "com.example.launcher";
        // Without this entry nothing resolves the badge intent, and badge() would find no
        // broadcast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(BADGE), launcher);
    }

    /** Runs RegistrationIntentService as the system would, on its own worker thread. */
    private static void register(Intent intent) {
        // startCommand(0, 1) passes no flags and start id 1, as the system does for a first start.
        Robolectric.buildService(RegistrationIntentService.class, intent).create().startCommand(0, 1);
    }

    private static Intent push(String title, String message, String tipo) {
        // The extras title, message and tipo are the fields the app reads from a push; a null tipo
        // still adds the extra, with a null value.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234")
                .putExtra("title", title).putExtra("message", message).putExtra("tipo", tipo);
    }

    /** The count the launcher was last told to show. */
    private int badge() {
        // The application's broadcasts in the order sent, so scanning from the end finds the
        // newest badge update first.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (BADGE.equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        // -1 means no badge broadcast was ever sent, which never equals a real count.
        return -1;
    }

    @Test
    public void loginRegistersTheDeviceOnTheServer() throws Exception {
        login("familia", "1234");
        // Array so the anonymous receiver can flip a flag the outer lambda polls.
        boolean[] complete = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                complete[0] = true;
            }
        }, new IntentFilter("registrationComplete"));
        // Runs the very intent the app used to start registration after login.
        register(startedService(RegistrationIntentService.class));
        waitUntil(() -> complete[0]);
        String regId = CasviApplication.getInstance().getRegistrationToken();
        // The server stores the token under regId together with the signed-in user's id and name.
        JSONObject row = server().data().row("registros", "regId", regId);
        assertEquals("101", row.getString("usuario"));
        assertEquals("Ana García", row.getString("nombre"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
    }

    @Test
    public void registrationTheServerRefusesIsNotMarkedSent() throws Exception {
        // Logged out, so the server refuses every attempt; no waits between them.
        ServiceController<RegistrationIntentService> service = Robolectric.buildService(
                RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class)).create();
        // The service's private random field is swapped by reflection, so the value its retry
        // logic draws is fixed.
        Field random = RegistrationIntentService.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(service.get(), new Random() {
            @Override
            public int nextInt(int bound) {
                // Same value whatever bound is asked for, so every attempt draws the same number.
                return -2000;
            }
        });
        // No login before this, so the server has no session to attach the token to.
        service.startCommand(0, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Waits for the key to exist, since the service writes it only once it stops trying.
        waitUntil(() -> prefs.contains("sentTokenToServer"));
        // Default true, so the test passes only when false was actually stored.
        assertFalse(prefs.getBoolean("sentTokenToServer", true));
        assertTrue(server().data().table("registros").isEmpty());
    }

    @Test
    public void tokenRefreshRegistersTheNewToken() throws Exception {
        login("familia", "1234");
        register(startedService(RegistrationIntentService.class));
        waitUntil(() -> server().data().table("registros").size() == 1);
        String old = CasviApplication.getInstance().getRegistrationToken();
        // Drops the current instance id, so the next token asked for is a new one.
        InstanceID.getInstance(app).deleteInstanceID();
        // The listener service reacts to the refresh; the registration it starts is then run on
        // the next line.
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
        register(startedService(RegistrationIntentService.class));
        // Two rows: the old token's registration stays and the new one is added.
        waitUntil(() -> server().data().table("registros").size() == 2);
        String renewed = CasviApplication.getInstance().getRegistrationToken();
        assertNotEquals(old, renewed);
        assertEquals("101", server().data().row("registros", "regId", renewed).getString("usuario"));
    }

    @Test
    public void pushFromTheHostShowsItsNotificationCountersBadgeAndHomeNotice() {
        MainLoggedActivity home = login("familia", "1234");
        // Starts the total at 2, so one push should take it to 3.
        AppPreferences.getInstance().setNotificationsCount(2);
        // The explicit package makes the broadcast reach the app's own push receiver.
        app.sendBroadcast(push("Casvi", "Tiene un mensaje nuevo", "Mensajes").setPackage(app.getPackageName()));
        // Delivers the broadcast; the receiver only asks for the listener service, which the next
        // statement runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver has asked for the service; the host runs it.
        Robolectric.buildService(MyGcmListenerService.class, startedService(MyGcmListenerService.class))
                .create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        // The notification is looked up by tag "Mensajes", the push's tipo, with id 0.
        Notification notification = shadowOf(notifications).getNotification("Mensajes", 0);
        assertEquals("Casvi", shadowOf(notification).getContentTitle().toString());
        assertEquals("Tiene un mensaje nuevo", shadowOf(notification).getContentText().toString());
        assertEquals(1, AppPreferences.getInstance().getMessagesCount());
        assertEquals(0, AppPreferences.getInstance().getAbsenceCount());
        // 2 set above plus this push gives 3; the badge broadcast carries the same total.
        assertEquals(3, AppPreferences.getInstance().getNotificationsCount());
        assertEquals(3, badge());

        // The home screen also shows the push in a support AlertDialog, which can appear later
        // than the notification.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // The messages tile text starts with its new count, 1.
        assertTrue(AppHarness.tiles(home).stream().anyMatch(tile -> tile.startsWith("Mensajes 1")));
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tiene un mensaje nuevo", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the notice is expected to clear the shown notification.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(notifications).size() == 0);

        // A push without a type is shown and counted too.
        app.sendBroadcast(push("Casvi", "Aviso del colegio", null).setPackage(app.getPackageName()));
        // Delivers the type-less push, then the listener service is run by hand as before.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(MyGcmListenerService.class, startedService(MyGcmListenerService.class))
                .create().startCommand(0, 1);
        assertEquals(1, shadowOf(notifications).size());
        // Total 3 from the first push plus this one gives 4.
        assertEquals(4, badge());
    }

    @Test
    public void leavingHomeRecountsTheBadge() {
        MainLoggedActivity home = login("familia", "1234");
        AppPreferences prefs = AppPreferences.getInstance();
        // News 2 and absences 1; messages stay as login left them.
        prefs.setNewsCount(2);
        prefs.setAbsenceCount(1);
        // A stale total, which pausing home must overwrite.
        prefs.setNotificationsCount(7);
        // Drives onPause directly, as leaving the home screen would.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // 7 became 3, the news 2 plus absences 1, so the total is recounted from the per-section
        // counters, not kept.
        assertEquals(3, prefs.getNotificationsCount());
        assertEquals(3, badge());
    }
}
