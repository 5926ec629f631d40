/*
 * Checks the app's start-up paths end to end in Robolectric. Each test resets the stub intranet
 * and the app singletons, edits the stub's data to force one branch and drives the screens through
 * AppHarness. It then asserts on the dialog, toast, started intents, saved preferences or server
 * rows. Dialogs are found as ShadowAlertDialog's latest one, and their buttons are clicked
 * directly. Each click is followed by an idle of the main looper, so its effects run before the
 * asserts.
 */
package es.gartetix.casvi;

import static es.gartetix.casvi.AppHarness.launch;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tiles;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start: splash, permissions, version check, login and the saved session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so data that a previous test changed, such as the version row,
        // and a saved session cannot leak into the next one.
        AppHarness.reset();
    }

    private static AlertDialog shownDialog() {
        // ProgressDialog extends AlertDialog, so the loading spinner would otherwise count as the
        // shown dialog. Requiring isShowing skips a dialog that is already dismissed.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        // The message comes from the shadow, because AlertDialog has no public getter for it.
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void launcherShowsTheSplashThenTheLoginForm() {
        // setup creates and resumes the splash, which must still be open before any looper time
        // passes.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(splash.get().isFinishing());
        // Two seconds of looper time are enough for the splash to finish; a longer splash delay
        // would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                AppHarness.nextActivity(MainActivity.class)).setup().get();
        waitUntil(() -> main.findViewById(R.id.etUsuario) != null);
        assertTrue(main.findViewById(R.id.etPass) instanceof EditText);
    }

    @Test
    public void refusedPhonePermissionShowsItsDialogAndAceptarRestarts() {
        // reset granted every permission, so these two are withdrawn first to make MainActivity
        // ask for them on create.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last request carries code 2. The phone refusal is then fed in by hand with code 1,
        // as the system would deliver it.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.identificador), message(dialog));
        // Aceptar is the positive button. It finishes this MainActivity and starts a new one,
        // which nextActivity must find.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), AppHarness.nextActivity(MainActivity.class).getComponent().getClassName());
    }

    @Test
    public void refusedStoragePermissionShowsItsDialogAndCancelarLeaves() {
        // All permissions stay granted here; the refusal is fed straight into the result callback
        // with code 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.permisosTmp), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Cancelar finishes without starting anything, so the started-activity queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineServiceShowsTheDisabledDialogAndSalirLeaves() throws Exception {
        // Edits the stub's first version row before launch, so the check sees offline set to true.
        server().data().table("version").get(0).put("offline", true);
        MainActivity main = launch();
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.deshabilitada), shadowOf(dialog).getTitle().toString());
        // The login form is never shown while the service is disabled.
        assertNull(main.findViewById(R.id.etUsuario));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        // Raising the android version on the stub makes the check offer an update.
        server().data().table("version").get(0).put("android", "2.0");
        MainActivity main = launch();
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.actualizacion), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts a view intent to this package's store entry and finishes the
        // activity.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=es.gartetix.casvi", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void versionCheckFailureShowsTheConnectionError() {
        // With no version row, the app shows the generic server error.
        server().data().table("version").clear();
        MainActivity main = launch();
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.errorServidor), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginOpensTheHomeGridWithTheChildrenAndSavesTheSession() {
        MainLoggedActivity home = login("familia", "1234");
        List<String> tiles = tiles(home);
        // The grid lists the account's children as tiles, and the first tile is the messages
        // section.
        assertTrue(tiles.toString(), tiles.contains("Luis García") && tiles.contains("Marta García"));
        assertTrue(tiles.toString(), tiles.get(0).startsWith("Mensajes"));
        // The session saved by login: the token, the logged flag and the centre id from
        // preferences, and the user id kept by the application object.
        assertEquals("tk101", AppPreferences.getInstance().getToken());
        assertTrue(AppPreferences.getInstance().isLogged());
        assertEquals("1", AppPreferences.getInstance().getCenterId());
        assertEquals("101", CasviApplication.getInstance().getLoggedUserId());
        // Login registered this device exactly once on the server, under the id that reset gave
        // the phone.
        assertEquals(1, server().data().rows("dispositivos", "device_id", "356938035643809").size());
    }

    @Test
    public void wrongPasswordShowsTheCredentialsErrorAndKeepsTheForm() {
        MainActivity main = launch();
        waitUntil(() -> main.findViewById(R.id.etUsuario) != null);
        ((EditText) main.findViewById(R.id.etUsuario)).setText("familia");
        ((EditText) main.findViewById(R.id.etPass)).setText("4321");
        main.findViewById(R.id.btnLogin).performClick();
        // Idling lets the login request go out and its reply arrive before shownDialog starts
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.errorUsuarioContrasena), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button only dismisses the error: the activity stays, the typed user name is
        // kept and no session is saved.
        assertFalse(main.isFinishing());
        assertEquals("familia", ((EditText) main.findViewById(R.id.etUsuario)).getText().toString());
        assertFalse(AppPreferences.getInstance().isLogged());
    }

    @Test
    public void emptyFieldsShowTheirToastWithoutCallingTheServer() {
        MainActivity main = launch();
        waitUntil(() -> main.findViewById(R.id.etUsuario) != null);
        EditText user = main.findViewById(R.id.etUsuario);
        EditText password = main.findViewById(R.id.etPass);
        // Each case gives a user, a password and the name of the string resource its toast should
        // show. getIdentifier turns that name into an id.
        String[][] cases = {{"", "", "usuarioContrasena"}, {"", "1234", "introducirUsuario"},
                {"familia", "", "introducirContrasena"}};
        for (String[] c : cases) {
            user.setText(c[0]);
            password.setText(c[1]);
            main.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
            int id = main.getResources().getIdentifier(c[2], "string", main.getPackageName());
            assertEquals(main.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // An empty device table shows that no login completed in any of the three cases.
        assertTrue(server().data().table("dispositivos").isEmpty());
    }

    @Test
    public void savedSessionOpensTheHomeWithoutTheForm() {
        login("familia", "1234");
        // A second launch with the saved session goes to the home screen on its own.
        MainActivity main = launch();
        MainLoggedActivity home = AppHarness.home();
        assertNull(main.findViewById(R.id.etUsuario));
        assertTrue(tiles(home).contains("Luis García"));
        // There is still one device row, so reopening with a saved session did not register the
        // device again.
        assertEquals(1, server().data().table("dispositivos").size());
    }

    @Test
    public void savedSessionTheServerNoLongerKnowsShowsTheAccessErrorAndReintentarLogsOut() throws Exception {
        login("familia", "1234");
        // Changing the stored token on the stub makes the saved session's token unknown to the
        // server.
        server().data().row("usuarios", "id", "101").put("token", "tk999");
        MainActivity main = launch();
        AlertDialog dialog = shownDialog();
        assertEquals(main.getString(R.string.errorAutentificacion), message(dialog));
        // Reintentar is the neutral button. It clears the saved session, finishes the activity and
        // starts MainActivity again, which nextActivity waits for.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.getInstance().isLogged());
        assertTrue(main.isFinishing());
        AppHarness.nextActivity(MainActivity.class);
    }
}
