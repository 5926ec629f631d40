/*
 * Checks the tutoring screens as the family user; every test resets AppHarness and logs in,
 * keeping the activity in home. rows() joins each list row's texts with " | " so that a whole row
 * is compared as one string, and shown() reads TextViews by id. upcoming(), requestForFirstChild()
 * and hoursOfFirstTeacher() are steps that build on each other: the upcoming list, then the
 * request form of the first child, then the first teacher's free hours. Each step waits for an
 * adapter or runs pending fragment transactions before the next view lookup.
 */
package es.gartetix.casvi.tutorias;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** Tutoring: upcoming appointments and accepting one, asking for a free hour, a child's tutorias. */
@RunWith(RobolectricTestRunner.class)
public class TutoriasTest {
    /**
     * Set anew in setUp for each test; every view lookup goes through it.
     */
    private MainLoggedActivity home;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        home = login("familia", "1234");
    }

    /**
     * For example, a row whose texts are 16:30-17:00 and Libre becomes "16:30-17:00 | Libre".
     */
    private static List<String> rows(ListView list) {
        return AppHarness.rows(list, " | ");
    }

    /**
     * Returns the texts in the order of the ids. An id not on screen makes findViewById return
     * null and getText throw NullPointerException.
     */
    private List<String> shown(int... ids) {
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            shown.add(((TextView) home.findViewById(id)).getText().toString());
        }
        return shown;
    }

    /**
     * When called again after popping the back stack, it finds the newly shown list, which the
     * first test uses to see the accepted state reloaded.
     */
    private ListView upcoming() {
        tapTile(home, "Tutorías");
        ListView list = home.findViewById(R.id.lvTutorias);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void upcomingShowEachStateAndOneIsAccepted() {
        ListView list = upcoming();
        // The last column is an Aceptar button for an appointment that can still be accepted, and
        // otherwise its state.
        assertEquals(Arrays.asList(
                "2026-12-20 | 16:00-16:30 | Pedro Martín | Seguimiento del trimestre | Sala 1 | Aceptar",
                "2026-12-22 | 09:00-09:30 | Elena Ruiz | Lectura | Sala 2 | Aceptada",
                "2026-12-23 | 16:30-17:00 | Pedro Martín | Adaptación | Sala 1 | Cancelada",
                "2027-01-10 | 09:30-10:00 | Elena Ruiz | Excursión | Sala 2 | Pendiente"), rows(list));

        // The button is clicked on a row built by getView, not on one of the list's children.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnAceptarTutoria).performClick();
        // Waits on the server row, not the screen, to know that the acceptance reached the server.
        waitUntil(() -> server().data().row("citas", "id", "1").optBoolean("aceptada"));
        home.getFragmentManager().popBackStackImmediate();
        ListView again = upcoming();
        // Comparing the adapters keeps the old list's rows, which still read Aceptar, from being
        // taken as the reloaded ones.
        waitUntil(() -> again.getAdapter() != list.getAdapter() && rows(again).get(0).endsWith("Sala 1 | Aceptada"));
    }

    /** Picks the first teacher and gives the hours list. */
    private ListView hoursOfFirstTeacher() {
        Spinner teachers = home.findViewById(R.id.spinnerListaProfesores);
        waitUntil(() -> teachers.getAdapter() != null);
        // Item 0 is the prompt, so real teachers start at position 1.
        assertEquals(Arrays.asList("Seleccione un profesor", "Pedro Martín, López", "Elena Ruiz, Sanz"),
                Arrays.asList(teachers.getAdapter().getItem(0), teachers.getAdapter().getItem(1), teachers.getAdapter().getItem(2)));
        teachers.setSelection(1);
        // The listener is also called directly, with position and id 1, so the test does not rest
        // on setSelection firing it.
        teachers.getOnItemSelectedListener().onItemSelected(teachers, null, 1, 1);
        ListView hours = home.findViewById(R.id.lvTutoriasLibres);
        waitUntil(() -> hours.getAdapter() != null);
        return hours;
    }

    /** From the upcoming appointments to the request form of the first child. */
    private void requestForFirstChild() {
        upcoming();
        home.findViewById(R.id.btnSolicitarTutoria).performClick();
        // executePendingTransactions makes the fragment change caused by the click take effect
        // now, so the lookup below finds lvHijos.
        home.getFragmentManager().executePendingTransactions();
        ListView children = home.findViewById(R.id.lvHijos);
        // Child 0 is clicked with a row built by getView rather than one taken from the list's
        // children.
        children.performItemClick(children.getAdapter().getView(0, null, children), 0, 0);
        home.getFragmentManager().executePendingTransactions();
    }

    @Test
    public void asksForAFreeHourWhichIsThenTaken() throws Exception {
        requestForFirstChild();
        // The form shows the child picked in requestForFirstChild.
        assertEquals("Luis García", ((TextView) home.findViewById(R.id.tvSTAlumnoTutoria)).getText().toString());

        ListView hours = hoursOfFirstTeacher();
        // Only the Libre hour can be asked for.
        assertEquals(Arrays.asList("16:00-16:30 | Ocupada", "16:30-17:00 | Libre", "17:00-17:30 | Aceptada"), rows(hours));
        hours.performItemClick(null, 0, 0);
        home.getFragmentManager().executePendingTransactions();
        // Tapping the Ocupada hour at position 0 must leave the app on SolicitarTutoriaFragment;
        // the Libre hour at position 1 opens the form checked below.
        assertTrue(fragment(home) instanceof SolicitarTutoriaFragment);

        hours.performItemClick(null, 1, 0);
        home.getFragmentManager().executePendingTransactions();
        // The form's day is today, written in the yyyy-MM-dd form that LocalDate prints.
        String today = LocalDate.now().toString();
        // The teacher shows as name and both surnames with no comma, unlike the spinner's "Pedro
        // Martín, López".
        assertEquals(Arrays.asList("Luis García", "Pedro Martín López", today, "16:30-17:00"),
                shown(R.id.etAlumno, R.id.etTutor, R.id.etDia, R.id.etHora));
        ((EditText) home.findViewById(R.id.etComentario)).setText("Hablar de matemáticas");
        home.findViewById(R.id.btnSolicitudTutoria).performClick();

        // After sending, the app goes back to SolicitarTutoriaFragment and shows the
        // tutoriaSolicitada toast.
        waitUntil(() -> fragment(home) instanceof SolicitarTutoriaFragment);
        assertEquals(home.getString(R.string.tutoriaSolicitada), ShadowToast.getTextOfLatestToast());
        ListView after = hoursOfFirstTeacher();
        // The list may still hold the hours from before the request until the new ones come.
        waitUntil(() -> rows(after).get(1).endsWith("Ocupada"));
        // The requested 16:30 hour is now Ocupada and the other two are unchanged.
        assertEquals(Arrays.asList("16:00-16:30 | Ocupada", "16:30-17:00 | Ocupada", "17:00-17:30 | Aceptada"),
                rows(after));
        JSONObject cita = server().data().row("citas", "comentario", "Hablar de matemáticas");
        // The stored appointment is found by its comment. Its day, its start time with seconds and
        // child id 3 join into "<today> 16:30:00 3".
        assertEquals(today + " 16:30:00 3", cita.getString("dia") + " " + cita.getString("horaini") + " " + cita.get("idalumno"));
    }

    @Test
    public void formLeftBeforeTheReplyCloses() {
        requestForFirstChild();
        hoursOfFirstTeacher().performItemClick(null, 1, 0);
        home.getFragmentManager().executePendingTransactions();
        home.findViewById(R.id.btnSolicitudTutoria).performClick();
        // The form is left by popping the back stack right after sending, before the reply is
        // handled.
        home.getFragmentManager().popBackStackImmediate();

        // Waiting for a log line under the tag "onResponse solicitudTut" makes sure the reply was
        // handled with the form gone before the screen is checked.
        waitUntil(() -> !ShadowLog.getLogsForTag("onResponse solicitudTut").isEmpty());
        assertTrue(fragment(home) instanceof SolicitarTutoriaFragment);
    }

    @Test
    public void aSecondPickListsItsOwnDaysHours() throws Exception {
        LocalDate first = LocalDate.now().plusDays(1);
        LocalDate second = first.plusDays(1);
        // Adds a free 18:00 hour for teacher 201 on the day after tomorrow only. Its idUsuSolicita
        // is JSONObject.NULL, and the list is expected to show it as Libre.
        server().data().add("horas_tutorias", new JSONObject().put("profesor", "201").put("dia", second.toString())
                .put("horaIni", "18:00:00").put("horaFin", "18:30:00").put("aceptada", false).put("idUsuSolicita", JSONObject.NULL));
        requestForFirstChild();
        ListView hours = hoursOfFirstTeacher();
        DatePicker picker = home.findViewById(R.id.datePickerSTTutoria);
        Adapter today = hours.getAdapter();
        // DatePicker months count from 0, hence getMonthValue() - 1; for example March, value 3,
        // is passed as 2.
        picker.updateDate(first.getYear(), first.getMonthValue() - 1, first.getDayOfMonth());
        // Waiting for a different adapter makes sure the first date's hours arrived before the
        // second date is picked, so the final check sees the second pick's own hours.
        waitUntil(() -> hours.getAdapter() != today);
        picker.updateDate(second.getYear(), second.getMonthValue() - 1, second.getDayOfMonth());
        // The added hour is the only one on the second day, so the list must hold exactly that
        // row.
        waitUntil(() -> rows(hours).equals(Arrays.asList("18:00-18:30 | Libre")));
    }

    @Test
    public void childTutoriasAndOnesDetail() {
        // The extra argument 1 selects another Tutorías tile, the one that lists a child's
        // tutorias.
        tapTile(home, "Tutorías", 1);
        ListView list = home.findViewById(R.id.lvTutorias);
        waitUntil(() -> list.getAdapter() != null);
        // These rows end in " | " because their last text is empty.
        assertEquals(Arrays.asList("2026-10-05 | 10:20-11:15 | Pedro Martín | Primera evaluación | ",
                "2026-11-16 | 15:30-16:25 | Elena Ruiz | Lectura | "), rows(list));
        list.performItemClick(null, 0, 0);
        home.getFragmentManager().executePendingTransactions();
        TextView motivo = home.findViewById(R.id.txtMotivo);
        // The detail fills in after the tap, so the test waits for txtMotivo before reading all
        // the fields.
        waitUntil(() -> motivo.getText().length() > 0);
        assertEquals(Arrays.asList("2026-10-05", "Luis García", "3º A", "Pedro Martín", "Madre y tutor", "Seguimiento",
                "Repaso de las notas", "Leer media hora al día", "Positiva"), shown(R.id.txtFecha, R.id.txtAlumno,
                R.id.txtGrupo, R.id.txtTutor, R.id.txtAsistentes, R.id.txtMotivo, R.id.txtConversacion,
                R.id.txtPlanAccion, R.id.txtEvaluacion));
    }
}
