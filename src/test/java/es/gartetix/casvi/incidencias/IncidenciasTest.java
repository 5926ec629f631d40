/*
 * Checks the family's incidents screen: the list, creating an incident, editing one's own, and
 * accepting one the school sent with a comment. setUp signs in the family and opens the incidents
 * tile; rows then waits until the list holds exactly the given count before laying it out and
 * reading each row as space-joined non-empty texts. openForm waits for the list, presses the
 * new-incident button and waits for the form's type spinner to load. dialog, message and editText
 * find the showing AlertDialog and read or fill it.
 */
package es.gartetix.casvi.incidencias;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.layOut;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** Incidents: the list, a new one, editing one's own, accepting the school's with a comment. */
@RunWith(RobolectricTestRunner.class)
public class IncidenciasTest {
    private MainLoggedActivity home;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        home = login("familia", "1234");
        tapTile(home, "Incidencias");
    }

    /** The list's rows once it shows that many, each as its non-empty texts. */
    private List<String> rows(int count) {
        List<String> rows = new ArrayList<>();
        waitUntil(() -> {
            ListView list = home.findViewById(R.id.lvIncidencias);
            // A list that is missing, still loading or holding a different count returns false, so
            // waitUntil keeps polling.
            if (list == null || list.getAdapter() == null || list.getAdapter().getCount() != count) {
                return false;
            }
            layOut(list);
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = texts(list.getChildAt(i));
                // Empty TextViews are dropped so rows without a comment don't get double spaces.
                texts.removeIf(String::isEmpty);
                rows.add(String.join(" ", texts));
            }
            return true;
        });
        return rows;
    }

    private static AlertDialog dialog() {
        // Must also be showing, so a dialog that was already dismissed does not count.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search that returns the first EditText found; a view that is not a ViewGroup
     * ends the loop at once, and null means there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the new incident form once its types are loaded. */
    private void openForm() {
        // Waits for the three listed incidents first, so the button belongs to a loaded screen.
        rows(3);
        home.findViewById(R.id.btnNuevaIncidencia).performClick();
        // The type spinner's adapter is set only after the form's types have loaded.
        waitUntil(() -> fragment(home) instanceof NuevaIncidenciaFragment
                && ((Spinner) home.findViewById(R.id.spinnerInciTipoEvento)).getAdapter() != null);
    }

    private void save(String text) {
        ((EditText) home.findViewById(R.id.etInciTexto)).setText(text);
        home.findViewById(R.id.btnInciNuevaSave).performClick();
    }

    @Test
    public void listShowsEachIncidentsDatePupilTextAuthorAndState() throws Exception {
        // The second row shows "Aceptar", the school incident still to accept; the third is
        // already accepted with its comment.
        assertEquals(Arrays.asList(
                "2030-5-10 Luis García Llegará tarde por una cita 101 Pendiente",
                "2030-5-11 Marta García Se ha caído en el recreo 201 Aceptar",
                "2030-5-12 Luis García Ha olvidado el almuerzo 201 Gracias, lo llevo Aceptada"), rows(3));

        // a pupil the family gained after the app loaded its children is left out of the list
        List<String> shown = rows(3);
        // A pupil added to family 101 after the app loaded its children.
        server().data().add("hijos", new JSONObject().put("familia", "101").put("id", "23").put("alumno", "Sara García"));
        // Round-tripping through toString gives an independent copy of incident 1, which is then
        // moved to id 4 and pupil 23.
        server().data().add("incidenciasHijos", new JSONObject(server().data().row("incidenciasHijos", "id", "1").toString())
                .put("id", "4").put("idalumno", "23"));
        // Leaves and reopens the screen, so the list is fetched again from the server.
        home.getFragmentManager().popBackStackImmediate();
        tapTile(home, "Incidencias");
        assertEquals(shown, rows(3));
    }

    @Test
    public void aNewIncidentIsStoredAndListedOnce() throws Exception {
        openForm();
        ((Spinner) home.findViewById(R.id.spinnerInciTipoEvento)).setSelection(1);
        ((Spinner) home.findViewById(R.id.spinnerInciAlumno)).setSelection(1);
        DatePicker date = home.findViewById(R.id.datePickerInciNueva);
        // Built unpadded, e.g. 2030-5-10, with DatePicker's zero-based month plus 1; both the
        // stored date and the row use this form.
        String day = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDayOfMonth();
        // a save that fails (the session expired) gives the button back, to send again
        JSONObject family = server().data().row("usuarios", "id", "101");
        // An expired token makes the first save fail.
        family.put("token", "caducado");
        save("Tiene fiebre");
        View button = home.findViewById(R.id.btnInciNuevaSave);
        // The button comes back enabled after the failure, so the same form can be sent again.
        waitUntil(button::isEnabled);
        // Restores the family's valid token for the retry.
        family.put("token", "tk101");
        save("Tiene fiebre");
        AlertDialog done = dialog();
        assertEquals("Incidencia registrada", message(done));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JSONObject stored = server().data().row("incidenciasHijos", "texto", "Tiene fiebre");
        // Spinner position 1 gives pupil "13" and type "1", and the user is family 101.
        assertEquals(Arrays.asList("13", "1", day, "101"), Arrays.asList(stored.getString("idalumno"),
                stored.getString("idtipo"), stored.getString("fecha"), stored.getString("usuario")));
        // Listed once, as the fourth row.
        assertEquals(day + " Marta García Tiene fiebre 101 Pendiente", rows(4).get(3));
        // The content frame holds a single child, so the list did not open twice after the retry
        // and confirmation.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.content_frame_main)).getChildCount());
    }

    @Test
    public void anEmptyTextIsRefusedAndNothingIsSent() {
        openForm();
        save("");
        assertEquals(home.getString(R.string.IntroduzcaComentario), message(dialog()));
        // Still the three seed incidents.
        assertEquals(3, server().data().table("incidenciasHijos").size());
    }

    @Test
    public void aClosedDayIsRefusedWithTheSchoolsReply() throws Exception {
        openForm();
        DatePicker date = home.findViewById(R.id.datePickerInciNueva);
        // The closed day is zero-padded, e.g. 2030-05-10, unlike the incident date form built in
        // the other test.
        server().data().add("diasCerrados", new JSONObject().put("centro", "1").put("dia",
                String.format("%04d-%02d-%02d", date.getYear(), date.getMonth() + 1, date.getDayOfMonth())));
        save("Tiene fiebre");
        AlertDialog refused = dialog();
        assertEquals("Las incidencias de ese día están cerradas", message(refused));
        assertEquals(3, server().data().table("incidenciasHijos").size());
    }

    @Test
    public void editingOnesOwnIncidentChangesTheList() throws Exception {
        rows(3);
        ListView list = home.findViewById(R.id.lvIncidencias);
        // Row 0 is the family's own incident; clicking it opens the edit form.
        list.performItemClick(list.getChildAt(0), 0, 1);
        waitUntil(() -> fragment(home) instanceof EditIncidenciaFragment
                && ((Spinner) home.findViewById(R.id.spinnerInciTipoEvento)).getAdapter() != null);
        // The form preselects the incident's stored type.
        assertEquals("Retraso", ((Spinner) home.findViewById(R.id.spinnerInciTipoEvento)).getSelectedItem().toString());
        ((EditText) home.findViewById(R.id.etInciTexto)).setText("Llegará a las diez");
        home.findViewById(R.id.btnInciNuevaSave).performClick();

        waitUntil(() -> fragment(home) instanceof IncidenciasFragment);
        assertEquals("2030-5-10 Luis García Llegará a las diez 101 Pendiente", rows(3).get(0));
        // The type was left as is, so the stored idtipo stays "2".
        assertEquals("2", server().data().row("incidenciasHijos", "id", "1").getString("idtipo"));
    }

    @Test
    public void acceptingTheSchoolsIncidentKeepsTheComment() throws Exception {
        rows(3);
        ListView list = home.findViewById(R.id.lvIncidencias);
        // Tapping the state of row 1, the school's incident, asks for a comment.
        list.getChildAt(1).findViewById(R.id.etInciEstado).performClick();
        AlertDialog ask = dialog();
        // The dialog's input has no id, so it is found by searching the decor view.
        editText(ask.getWindow().getDecorView()).setText("Vale, gracias");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server().data().row("incidenciasHijos", "id", "2").optBoolean("IncidenciaAceptada"));
        assertEquals("Vale, gracias", server().data().row("incidenciasHijos", "id", "2").getString("IncidenciaComen"));
        // The comment and the accepted state show only after the list reloads.
        waitUntil(() -> rows(3).get(1).endsWith("Vale, gracias Aceptada"));
        // The list stays on screen after accepting.
        assertTrue(fragment(home) instanceof IncidenciasFragment);
    }
}
