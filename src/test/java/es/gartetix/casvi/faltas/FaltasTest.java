/*
 * Checks the absences screen: listing each absence with its pupil, justifying a pending one, and
 * refusing an empty reason. Each test resets the harness, then open signs in a family, taps the
 * absences tile and waits for exactly three rows. rows lays the list out before reading its
 * children, and shown turns each row into one space-joined string to compare. justifyFirst drives
 * the first row's justify button, types into the dialog's EditText, confirms, and idles the main
 * looper so the posted work runs.
 */
package es.gartetix.casvi.faltas;

import static es.gartetix.casvi.AppHarness.layOut;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** Absences: the list, and justifying one. */
@RunWith(RobolectricTestRunner.class)
public class FaltasTest {
    /**
     * Set only by open, so a test must call open before shown or justifyFirst.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    /** Lays the list out and gives its rows. */
    static List<View> rows(ListView list) {
        // Children exist only after a layout pass, and without it getChildCount would be 0 and the
        // result empty.
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(String.join(" ", texts(row)));
        }
        return shown;
    }

    private void open() {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Faltas de asistencia");
        list = home.findViewById(R.id.lvFaltas);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    /** Opens the dialog of the first row (Marta's pending absence) and answers it. */
    private void justifyFirst(String reason) {
        // Row 0 is Marta's pending absence only while the server returns the absences in the order
        // the tests expect.
        rows(list).get(0).findViewById(R.id.btnJustificar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted on the main thread, such as the request or the
        // toast, before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listNamesEachAbsencesPupilByItsExactId() throws Exception {
        // Marta (id "13") first: matching id "3" as a substring would name her on Luis's absences
        List<JSONObject> children = server().data().table("hijos");
        // remove returns the row it took out, and add(0, …) puts it back first, so the child list
        // starts with id "13".
        children.add(0, children.remove(children.indexOf(server().data().row("hijos", "id", "13"))));
        open();
        assertEquals(Arrays.asList(
                "Marta García 09/12/2026 09:00 Pendiente Justificar",
                "Luis García 10/12/2026 10:00 Falta justificada Cita médica",
                "Luis García 11/12/2026 11:00 Pendiente Justificar"), shown());
    }

    @Test
    public void justifyingStoresTheReasonAndTheListShowsItJustified() throws Exception {
        open();
        justifyFirst("Fiebre");
        // Polls the server table rather than the UI, because the request completes asynchronously.
        waitUntil(() -> "Fiebre".equals(server().data().row("faltas", "id", "1").opt("justificacion")));
        // the list reloads once the confirmation goes away
        waitUntil(() -> {
            // Each poll moves the main looper's clock forward one second, so delayed work such as
            // dismissing the confirmation and reloading the list gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shown().get(0).equals("Marta García 09/12/2026 09:00 Falta justificada Fiebre");
        });
    }

    @Test
    public void emptyReasonWarnsAndSendsNothing() throws Exception {
        open();
        justifyFirst("");
        // The toast text comes from the app's resources, so the assertion holds in any locale.
        assertEquals(list.getContext().getString(R.string.avisoJustificacion), ShadowToast.getTextOfLatestToast());
        // The row keeps a JSON null for justificacion, proving no request reached the server.
        assertTrue(server().data().row("faltas", "id", "1").isNull("justificacion"));
    }
}
