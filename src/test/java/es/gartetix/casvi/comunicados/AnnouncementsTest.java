/*
 * Tests the announcements tab of the Messages screen against rows in the stub server: each row's
 * status icon, marking an announcement read and accepting it, how an expired one is handled, and
 * downloading and opening an attachment. setUp logs the family in, switches to the tab and waits
 * for the three seeded announcements, so every test starts from a loaded list. Rows and reader
 * screens are checked through their texts, the resource ids their icons were created from, and the
 * server rows that requests leave behind.
 */
package es.gartetix.casvi.comunicados;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.nextActivity;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;
import es.gartetix.casvi.VerAdjunto;

/**
 * Announcements, from the Messages screen's announcements tab: the list, reading one, accepting
 * it, its attachments and opening one.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    /**
     * Kept between steps so the fragment shown on this activity can be looked up after each
     * navigation.
     */
    private MainLoggedActivity home;
    /**
     * Must be looked up again after returning to the list, because the list screen is rebuilt.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        home = login("familia", "1234");
        // Seeded with a non-zero count so that a test can see opening the list reset it to 0.
        AppPreferences.getInstance().setNoticesCount(4);
        tapTile(home, "Mensajes");
        View screen = fragment(home).getView();
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        list = screen.findViewById(R.id.lvComunicados);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    private View row(int position) {
        // Builds a fresh row view with a null convertView, so it reflects the adapter's current
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    private static int icon(View view, int id) {
        // Compares the resource id the ImageView's drawable was created from, which identifies the
        // status icon shown.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private LeerComunicadoFragment open(int position) {
        // Passes the row's view, its position and its adapter id, so the click looks like a real
        // tap on that row.
        list.performItemClick(row(position), position, list.getAdapter().getItemId(position));
        waitUntil(() -> fragment(home) instanceof LeerComunicadoFragment);
        return (LeerComunicadoFragment) fragment(home);
    }

    private static JSONObject recipientRow(String id) {
        // Looks up the per-recipient row by idMensajePara; the accept and read state is kept on
        // this row.
        return server().data().row("comunicados", "idMensajePara", id);
    }

    @Test
    public void listShowsTheCallersAnnouncementsAndClearsTheCounter() {
        assertEquals(0, AppPreferences.getInstance().getNoticesCount());
        List<String> first = texts(row(0));
        // "(2)" is shown next to the first announcement, and the second row, which is accepted,
        // must not show "(0)".
        assertTrue(first.toString(), first.containsAll(List.of("Dirección", "Excursión al museo", "(2)",
                "Luis García", "Caducidad: 31/12/2030 23:59:59", "01/12/2026 10:00:00")));
        assertEquals(R.drawable.cc_pend, icon(row(0), R.id.imageViewComunicado));
        assertEquals(R.drawable.cc_acep, icon(row(1), R.id.imageViewComunicado));
        assertFalse(texts(row(1)).contains("(0)"));
        // The third announcement has expired and is addressed to Marta, so the list holds
        // announcements for every child.
        assertEquals(R.drawable.cc_cad, icon(row(2), R.id.imageViewComunicado));
        assertTrue(texts(row(2)).contains("Marta García"));
    }

    @Test
    public void oneWithNoExpiryAfterAnExpiredOneShowsPending() throws Exception {
        // Opening a reader first means that returning with popBackStack rebuilds the list, which
        // then picks up the row added below.
        View reader = open(0).getView();
        waitUntil(() -> ((ListView) reader.findViewById(R.id.lvAdjuntos)).getAdapter() != null);
        // Copies recipient row 2502 with new ids and an empty expiry date, so the copy lands after
        // the expired one in the list.
        server().data().add("comunicados", new JSONObject(recipientRow("2502").toString())
                .put("idMensaje", "2003").put("idMensajePara", "2504").put("fechaCaducidad", ""));
        home.getFragmentManager().popBackStackImmediate();
        list = fragment(home).getView().findViewById(R.id.lvComunicados);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals(R.drawable.cc_cad, icon(row(2), R.id.imageViewComunicado));
        // The copy with no expiry shows as pending even though the row before it is expired, so
        // each row's status is worked out on its own.
        assertEquals(R.drawable.cc_pend, icon(row(3), R.id.imageViewComunicado));
    }

    @Test
    public void readingShowsItAndMarksItRead() {
        View screen = open(0).getView();
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("Dirección", "Excursión al museo",
                "Luis García", "31/12/2030 23:59:59")));
        assertTrue(shown.toString(), shown.contains("Los alumnos de 3º visitarán el museo.\nRellenen la autorización adjunta."));
        assertTrue(screen.findViewById(R.id.btnAceptarComunicado).isEnabled());
        // The read mark is accepted under either of the two ids, 2000 or 2500, for user 101.
        waitUntil(() -> server().data().rows("leidos", "usuario", "101").stream()
                .anyMatch(mark -> List.of("2000", "2500").contains(mark.optString("id"))));
    }

    @Test
    public void acceptingStoresItAndShowsItAccepted() {
        LeerComunicadoFragment reader = open(0);
        View button = reader.getView().findViewById(R.id.btnAceptarComunicado);
        button.performClick();
        // The button is disabled once the accept has been stored, so the test waits on that before
        // checking the server.
        waitUntil(() -> !button.isEnabled());
        assertTrue(recipientRow("2500").optBoolean("aceptado"));
        assertEquals(R.drawable.cc_acep, icon(reader.getView(), R.id.imagenEstado));

        home.getFragmentManager().popBackStackImmediate();
        list = fragment(home).getView().findViewById(R.id.lvComunicados);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // After going back, the list row shows the accepted icon too, because the list is reloaded
        // from the server.
        assertEquals(R.drawable.cc_acep, icon(row(0), R.id.imageViewComunicado));
    }

    @Test
    public void aRefusedAcceptLeavesItPending() {
        LeerComunicadoFragment reader = open(0);
        // With its recipient row removed, the server has nothing to mark, so the accept request
        // fails.
        server().data().table("comunicados").remove(recipientRow("2500"));
        View button = reader.getView().findViewById(R.id.btnAceptarComunicado);
        button.performClick();
        // Waits for an error-level log under this tag, which is how the failed reply becomes
        // visible.
        waitUntil(() -> ShadowLog.getLogsForTag("onResponse Leido").stream().anyMatch(log -> log.type == Log.ERROR));
        assertTrue(button.isEnabled());
        assertEquals(R.drawable.cc_pend, icon(reader.getView(), R.id.imagenEstado));
    }

    @Test
    public void anExpiredOneCannotBeAcceptedAndHidesEmptyAttachments() {
        View screen = open(2).getView();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Opening an expired announcement shows the comunicadoCaducado message in a dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.comunicadoCaducado),
                shadowOf(dialog).getMessage().toString());
        assertFalse(screen.findViewById(R.id.btnAceptarComunicado).isEnabled());
        assertEquals(R.drawable.cc_cad, icon(screen, R.id.imagenEstado));
        // This one has no attachments, so both the attachment list and its header end up hidden
        // once the attachment reply arrives.
        waitUntil(() -> screen.findViewById(R.id.lvAdjuntos).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.tvAdjuntosComunicado).getVisibility());
    }

    @Test
    public void attachmentsAreListedAndOneOpensInAViewer() throws Exception {
        View screen = open(0).getView();
        ListView attachments = screen.findViewById(R.id.lvAdjuntos);
        waitUntil(() -> attachments.getAdapter() != null);
        assertEquals(List.of("Adjuntos (2):"), texts(screen.findViewById(R.id.tvAdjuntosComunicado)));
        // Adapter items are the file names; position 1 is itinerario.txt.
        assertEquals("itinerario.txt", attachments.getAdapter().getItem(1));

        attachments.performItemClick(null, 1, 1);
        // The tap starts VerAdjunto; its intent is then used to build the activity, so the
        // download runs as it would in the app.
        Intent download = nextActivity(VerAdjunto.class);
        VerAdjunto activity = Robolectric.buildActivity(VerAdjunto.class, download).setup().get();
        Intent[] viewer = new Intent[1];
        // The viewer is started only after the download finishes, so the wait stores the first
        // started intent it sees.
        waitUntil(() -> (viewer[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("text/plain", viewer[0].getType());
        // The file is handed over through the app's file provider under the adjuntos path, not as
        // a file path.
        assertEquals("content://es.gartetix.casvi.fileprovider/adjuntos/itinerario.txt",
                viewer[0].getData().toString());
        // The downloaded copy in the external cache directory must match the stub server's file
        // byte for byte.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/intranet/data/files/itinerario.txt"))),
                new String(Files.readAllBytes(new File(activity.getExternalCacheDir(), "itinerario.txt").toPath())));
    }
}
