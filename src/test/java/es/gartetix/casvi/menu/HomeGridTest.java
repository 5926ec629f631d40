/*
 * Checks the logged-in home grid for the family, teacher and monitor accounts. It covers which
 * tiles appear and how they are grouped under each child, the pending counts added to tile titles,
 * where tapping a tile leads, and the two-step log out. Tiles arrive from the harness as flat
 * strings, each a title optionally followed by a space and a count, and tile() finds one by its
 * title. Some tests first change server rows, such as a logo, a read mark or an expired token, to
 * drive a particular branch.
 */
package es.gartetix.casvi.menu;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.layOut;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.tiles;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.MainActivity;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;
import es.gartetix.casvi.funciones.gcm.RegistrationIntentService;
import es.gartetix.casvi.map.routes.RouteListFragment;
import es.gartetix.casvi.map.routes.RoutesMapFragment;

/** The home grid: its tiles, counters and log out. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    /**
     * Returns the first tile in list order that equals the title or starts with the title and a
     * space, so "Tutorías" finds "Tutorías 2". If none matches, it fails with the whole list in
     * the message.
     */
    private static String tile(List<String> tiles, String title) {
        for (String t : tiles) {
            if (t.startsWith(title + " ") || t.equals(title)) {
                return t;
            }
        }
        throw new AssertionError("No tile " + title + " in " + tiles);
    }

    @Test
    public void familyGridShowsItsTilesChildrenLogoAndPicture() throws Exception {
        // Gives user 101 a logo so the picture view has an image to load.
        server().data().row("usuarios", "id", "101").put("logo", "familia.png");
        MainLoggedActivity home = login("familia", "1234");
        List<String> tiles = tiles(home);
        // Child names split the grid: the tiles between Luis and Marta are Luis's, and everything
        // after Marta is hers.
        int luis = tiles.indexOf("Luis García");
        int marta = tiles.indexOf("Marta García");
        assertTrue(tiles.toString(), luis >= 0 && marta > luis);
        for (String title : Arrays.asList("Agenda", "Notas", "Libros", "Rutas")) {
            assertTrue(title, tiles.subList(luis, marta).contains(title));
            assertTrue(title, tiles.subList(marta, tiles.size()).contains(title));
        }
        // Mensajes must come before the first child's name, among the account-wide tiles; tile()
        // throws if it is missing.
        tile(tiles.subList(0, luis), "Mensajes");
        assertFalse("family has no teacher tiles", tiles.contains("Tareas"));
        assertEquals(CasviApplication.getInstance().getUserData().getUserName(),
                ((TextView) home.findViewById(R.id.usuarioLogeado)).getText().toString());
        ImageView logo = home.findViewById(R.id.logoCentro);
        assertEquals(R.drawable.logo_casvi_v_app, shadowOf(logo.getDrawable()).getCreatedFromResId());
        ImageView picture = home.findViewById(R.id.logoCentroIz);
        // The picture loads asynchronously, so the test only waits for a drawable to appear.
        waitUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void teacherGridHasOneScheduleTileAndTheTeacherTiles() {
        List<String> tiles = tiles(login("profesor", "1234"));
        // The teacher gets exactly one Horario tile.
        assertEquals(tiles.toString(), 1, tiles.stream().filter("Horario"::equals).count());
        assertTrue(tiles.toString(), tiles.contains("Tareas") && tiles.contains("Test"));
    }

    @Test
    public void pendingCountersShowOnTheirTiles() throws Exception {
        // Seeded for the family: message 1000 unread (1001 read, 1003 deleted), announcements 2000
        // and 2002 unread (2001 read), absences 1 and 3 unjustified, incidents 1 and 2 not accepted,
        // tutoring meetings 1 and 4 neither accepted nor cancelled.
        server().data().add("leidos", new JSONObject().put("usuario", "101").put("id", "2502"));
        MainLoggedActivity home = login("familia", "1234");
        // Counters load asynchronously; the incident count is the signal that they have arrived
        // before the tiles are read.
        waitUntil(() -> CasviApplication.getInstance().getIncidentCount() > 0);
        List<String> tiles = tiles(home);
        assertEquals("Mensajes 2", tile(tiles, "Mensajes"));
        assertEquals("Faltas de asistencia 2", tile(tiles, "Faltas de asistencia"));
        assertEquals("Incidencias 2", tile(tiles, "Incidencias"));
        assertEquals("Tutorías 2", tile(tiles, "Tutorías"));
        // Comedor has no pending count, so its text is the bare title.
        assertEquals("Comedor", tile(tiles, "Comedor"));

        // A recycled Mensajes cell rebound to Comunicados shows no pending count of its own.
        RecyclerView grid = home.findViewById(R.id.recyclerViewMain);
        int mensajes = tiles.indexOf("Mensajes 2");
        // Scrolling and laying out give the Mensajes position a view holder to rebind.
        grid.scrollToPosition(mensajes);
        layOut(grid);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(mensajes);
        grid.getAdapter().bindViewHolder(cell, tiles.indexOf(tile(tiles, "Comunicados")));
        // Comparing against the Comunicados entry from tiles() means the check holds whatever
        // count Comunicados has of its own.
        assertEquals(tile(tiles, "Comunicados"), String.join(" ", texts(cell.itemView)));
    }

    @Test
    public void failedCounterQueryShowsTheConnectionError() throws Exception {
        MainLoggedActivity home = login("familia", "1234");
        // Opens another screen first so that going back makes the grid query its counters again,
        // this time with the expired token.
        tapTile(home, "Información");
        server().data().row("usuarios", "id", "101").put("token", "caducado");
        home.getFragmentManager().popBackStackImmediate();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && home.getString(R.string.errorServidor)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button of the error dialog ends the activity.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(home::isFinishing);
    }

    @Test
    public void routeTileOpensTheMapForTheTappedChildAndShift() {
        MainLoggedActivity home = login("familia", "1234");
        // Index 1 is the second child; after the afternoon shift is chosen, the map gets horario
        // Tarde and the current pupil becomes 13.
        tapTile(home, "Rutas", 1);
        assertTrue(fragment(home) instanceof RouteFragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> fragment(home) instanceof RoutesMapFragment);
        Fragment map = fragment(home);
        assertEquals("Tarde", map.getArguments().getString("horario"));
        assertEquals("13", CasviApplication.getInstance().getPupilId());
    }

    @Test
    public void monitorGridOpensItsRoutes() {
        MainLoggedActivity home = login("monitor", "1234");
        // The monitor's routes load asynchronously and are awaited before the tile is tapped.
        waitUntil(() -> CasviApplication.getInstance().getRoutes() != null);
        tapTile(home, "Rutas Monitor");
        assertTrue(fragment(home) instanceof RouteListFragment);
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionOnTheServer() throws Exception {
        MainLoggedActivity home = login("familia", "1234");
        // Login has already stored a device row for this device id.
        assertFalse(server().data().rows("dispositivos", "device_id", "356938035643809").isEmpty());
        // Runs the registration service once by hand so a registros row exists for logout to
        // remove.
        Robolectric.buildService(RegistrationIntentService.class, AppHarness.startedService(RegistrationIntentService.class))
                .create().startCommand(0, 1);
        waitUntil(() -> !server().data().table("registros").isEmpty());
        home.findViewById(R.id.btn_exit).performClick();
        // The negative button cancels: the dialog closes, the grid stays and the user data is
        // kept.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(fragment(home) instanceof MainFragment);
        assertNotNull(CasviApplication.getInstance().getUserData());

        home.findViewById(R.id.btn_exit).performClick();
        // The positive button confirms: the login screen starts with NEW_TASK and CLEAR_TASK, and
        // the local user data becomes null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = AppHarness.nextActivity(MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(CasviApplication.getInstance().getUserData());
        // Removal on the server is asynchronous; both the device row and the registration must go.
        waitUntil(() -> server().data().rows("dispositivos", "device_id", "356938035643809").isEmpty()
                && server().data().table("registros").isEmpty());
    }
}
