/*
 * Checks the teacher's timetable screen: listing the group's timetable documents, opening one in a
 * PDF viewer, ignoring a download that finishes after the screen is left, and showing the server
 * error when the session is rejected. timetables taps the tile, waits for the adapter and lays the
 * list out, so rows exist as children and can be clicked.
 */
package es.gartetix.casvi.horario;

import static es.gartetix.casvi.AppHarness.layOut;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** The teacher's timetable: its documents, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class HorarioTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void listsTheGroupsTimetablesAndOpensOne() throws Exception {
        MainLoggedActivity home = login("profesor", "1234");
        ListView list = timetables(home);
        // texts over the whole list gives one label per laid-out row.
        assertEquals(Collections.singletonList("Horario 3º Primaria A"), texts(list));

        // Clicks the first laid-out child with position 0 and id 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent[] viewer = new Intent[1];
        // Array so the lambda can keep the intent it polled; it is the first activity started
        // after the click.
        waitUntil(() -> (viewer[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        File saved = new File(home.getExternalCacheDir(), "escuela.pdf");
        // The cached file holds exactly the server's bytes, read as UTF-8 text.
        assertEquals("%PDF-1.4 horario 3A", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aTimetableArrivingAfterTheScreenIsLeftOpensNothing() throws Exception {
        MainLoggedActivity home = login("profesor", "1234");
        ListView list = timetables(home);
        boolean[] delivered = new boolean[1];
        // The queue's finish listener sets the flag once any DocumentRequest ends, and |= keeps it
        // set if other requests finish later.
        AppHarness.requests().addRequestFinishedListener(request -> delivered[0] |= request instanceof DocumentRequest);

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Leaves the screen before the response arrives.
        home.getFragmentManager().popBackStackImmediate();
        // Waits for the download itself to finish, so the check below happens after the response
        // was handled.
        waitUntil(() -> delivered[0]);
        // No viewer started, because the screen was gone when the file arrived.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Opens the teacher's timetables and lays their list out. */
    private static ListView timetables(MainLoggedActivity home) {
        tapTile(home, "Horario");
        ListView list = home.findViewById(R.id.lvHorario);
        waitUntil(() -> list.getAdapter() != null);
        // Needed so getChildAt returns rows to click.
        layOut(list);
        return list;
    }

    @Test
    public void aRejectedSessionShowsTheConnectionError() throws Exception {
        MainLoggedActivity home = login("profesor", "1234");
        // Replaces user 201's stored token, so the server refuses the app's session.
        server().data().row("usuarios", "id", "201").put("token", "caducado");
        tapTile(home, "Horario");
        String error = home.getString(R.string.errorServidor);
        // String.valueOf keeps a null message from throwing while the dialog is not yet set up.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && error.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }
}
