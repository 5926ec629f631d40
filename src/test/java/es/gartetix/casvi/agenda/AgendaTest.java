/*
 * Drives a family's agenda screens end to end in Robolectric, from the home grid through the list,
 * the edit and new forms, the time dialog, the delete dialog and the infant forms. Each test logs
 * in, taps an agenda tile and then waits on the shared home activity until the expected fragment
 * and its loaded data appear, because replies arrive asynchronously. The assertions check what the
 * screen shows and also the row the stub server keeps, read back through server().data(). Helpers
 * such as rows, row and tapRow read and tap the list by its visible text rather than by position.
 */
package es.gartetix.casvi.agenda;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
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
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** A pupil's agenda, from the family's home tiles: list, types, new, edit, time, calendar, delete, infant entries. */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {
    /** The home grid's "Agenda" tiles: the user's own (0), then one per child (Luis "3", Marta "13", an infant). */
    private static final int LUIS = 1;
    /**
     * Tests that use this tile expect the infant screens, ChildEventFragment and
     * ChildNewEventFragment, rather than the plain event forms.
     */
    private static final int MARTA = 2;

    /**
     * Set by openAgenda, or directly by failedLoadShowsTheConnectionError; every wait reads the
     * current fragment of this activity through fragment(home).
     */
    private MainLoggedActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so changes to server data made by one test, such as a broken
        // token or a deleted or added row, do not carry into the next.
        AppHarness.reset();
    }

    /** Logs the family in, then taps a child's agenda tile and waits for its list. */
    private AgendaFragment openAgenda(int tile) {
        home = login("familia", "1234");
        tapTile(home, "Agenda", tile);
        // The list screen appears before its entries arrive, so this waits for the adapter as well
        // as the fragment.
        return listShown();
    }

    private AgendaFragment listShown() {
        // Both conditions are needed: the fragment alone does not yet have rows.
        // failedLoadShowsTheConnectionError relies on the adapter staying null when the load
        // fails.
        waitUntil(() -> fragment(home) instanceof AgendaFragment
                && ((AgendaFragment) fragment(home)).agendaList.getAdapter() != null);
        return (AgendaFragment) fragment(home);
    }

    /** The texts of every row of the list. */
    private static List<String> rows(AgendaFragment agenda) {
        ListView list = agenda.agendaList;
        Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds a fresh row view each time, passing a null convertView, and joins its texts
            // with single spaces. A check such as "2026-12-21 8:45 Excursión al zoo" therefore
            // depends on the order in which the row's texts appear.
            rows.add(String.join(" ", texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    private static int row(AgendaFragment agenda, String text) {
        List<String> rows = rows(agenda);
        for (int i = 0; i < rows.size(); i++) {
            // Gives the first row whose text contains the fragment, so the texts the tests use
            // must be unique within the list.
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        // The message lists every row, so a failure shows what the list held instead.
        throw new AssertionError("No row " + text + " in " + rows);
    }

    /** Taps the row showing that text and gives the screen it opens. */
    private <T extends Fragment> T tapRow(AgendaFragment agenda, String text, Class<T> type) {
        // Passes a null view and id 0, so this only works if the list's click listener picks the
        // entry by position alone.
        agenda.agendaList.performItemClick(null, row(agenda, text), 0);
        waitUntil(() -> type.isInstance(fragment(home)));
        return type.cast(fragment(home));
    }

    private <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Waits for the event types in the form's spinner. */
    private Spinner types(Fragment form) {
        Spinner spinner = view(form, R.id.spinnerAgendaEditarTipoEvento);
        // The event types arrive after the form is shown, so the spinner has no adapter until
        // then. Tests call this before saving so the entry's own type is selected when the form is
        // saved.
        waitUntil(() -> spinner.getAdapter() != null);
        return spinner;
    }

    /** Taps the dialog's button; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Running the main looper until it is idle delivers the click to the dialog's listener
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the time in the dialog that the form's time button opens. */
    private static void pickTime(Fragment form, int hour, int minute) {
        form.getView().findViewById(R.id.horaButton).performClick();
        // The time button opens an AlertDialog whose content view is the TimePicker, so the picker
        // is reached through the dialog's shadow.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker picker = (TimePicker) shadowOf(dialog).getView();
        picker.setHour(hour);
        picker.setMinute(minute);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static JSONObject stored(String id) {
        // Returns null once the row is gone, which the delete tests assert.
        return server().data().row("agenda", "id", id);
    }

    private static void breakSession() throws Exception {
        // Replaces the token of the user row holding "tk101", so requests made after this point
        // are refused. The failure tests call it after login and before the request they expect to
        // fail.
        server().data().row("usuarios", "token", "tk101").put("token", "expired");
    }

    @Test
    public void childTileListsOnlyThatPupilsEntries() {
        AgendaFragment agenda = openAgenda(LUIS);

        List<String> rows = rows(agenda);
        // Luis has two entries, ordered by date: the exam on 2026-12-18 comes before the museum
        // trip on 2026-12-21.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("2026-12-18 9:30"));
        assertTrue(rows.get(0), rows.get(0).contains("Examen de Matemáticas"));
        assertTrue(rows.get(1), rows.get(1).contains("Excursión al museo"));
        // The new-entry button is shown on a child's tile; ownTileListsEveryChild shows it hidden
        // on the user's own tile.
        assertEquals(View.VISIBLE, view(agenda, R.id.btnNuevoEvento).getVisibility());
    }

    @Test
    public void ownTileListsEveryChild() {
        AgendaFragment agenda = openAgenda(0);
        assertEquals(3, rows(agenda).size());
        // The user's own tile merges every child's entries and offers no new-entry button.
        assertEquals(View.GONE, view(agenda, R.id.btnNuevoEvento).getVisibility());
    }

    @Test
    public void entryOpensTheEditFormWithItsTypeAndTime() {
        AgendaEventFragment form = tapRow(openAgenda(LUIS), "Matemáticas", AgendaEventFragment.class);

        assertEquals("Luis García", ((TextView) view(form, R.id.etAgendaEditarAlumno)).getText().toString());
        assertEquals("Examen", types(form).getSelectedItem().toString());
        assertEquals("9:30", ((EditText) view(form, R.id.hora)).getText().toString());
        assertEquals("Examen de Matemáticas", ((EditText) view(form, R.id.etAgendaEditarTexto)).getText().toString());
        DatePicker date = view(form, R.id.datePickerAgendaEditar);
        assertEquals(2026, date.getYear());
        // DatePicker months are zero-based, so 11 is December, matching the "2026-12-18" shown in
        // the list row.
        assertEquals(11, date.getMonth());
        assertEquals(18, date.getDayOfMonth());
    }

    @Test
    public void newEntryIsStoredAndListed() {
        openAgenda(LUIS).getView().findViewById(R.id.btnNuevoEvento).performClick();
        waitUntil(() -> fragment(home) instanceof NewEventFragment);
        NewEventFragment form = (NewEventFragment) fragment(home);
        Spinner types = types(form);
        // The spinner's item order matters here: position 3 is "Reunión", and the server stores
        // idtipo "3" for it.
        assertEquals("[Otros, Excursión, Examen, Reunión]", String.valueOf(form.eventTypes));
        // A new entry has nothing to delete, so the delete button is hidden.
        assertEquals(View.GONE, view(form, R.id.btnAgendaEditarBorrar).getVisibility());

        ((DatePicker) view(form, R.id.datePickerAgendaEditar)).updateDate(2027, 0, 8);
        types.setSelection(3);
        ((EditText) view(form, R.id.etAgendaEditarTexto)).setText("Reunión de padres");
        view(form, R.id.btnAgendaEditarGuardar).performClick();

        AgendaFragment agenda = listShown();
        assertTrue(rows(agenda).get(row(agenda, "Reunión de padres")).contains("2027-1-8"));
        JSONObject saved = server().data().row("agenda", "texto", "Reunión de padres");
        // idalumno "3" is Luis's id from the tile, idusuario "101" is the logged-in family, and
        // dePadre marks the entry as written by a parent.
        assertEquals("3", saved.optString("idalumno"));
        assertEquals("3", saved.optString("idtipo"));
        assertEquals("101", saved.optString("idusuario"));
        assertTrue(saved.optBoolean("dePadre"));
    }

    @Test
    public void editedEntryKeepsWhatWasNotChanged() {
        AgendaEventFragment form = tapRow(openAgenda(LUIS), "museo", AgendaEventFragment.class);
        // Waits for the types so that the Excursión type stays selected when the form saves; the
        // test then checks that idtipo stays "1" and hora stays "8:45".
        types(form);
        ((EditText) view(form, R.id.etAgendaEditarTexto)).setText("Excursión al zoo");
        view(form, R.id.btnAgendaEditarGuardar).performClick();

        AgendaFragment agenda = listShown();
        assertEquals(2, rows(agenda).size());
        // The edited entry keeps its place in the list and its date and time; only the text
        // changes.
        assertTrue(rows(agenda).get(1).contains("2026-12-21 8:45 Excursión al zoo"));
        JSONObject saved = stored("2");
        assertEquals("Excursión al zoo", saved.optString("texto"));
        assertEquals("1", saved.optString("idtipo"));
        assertEquals("8:45", saved.optString("hora"));
    }

    @Test
    public void pickedTimeFillsTheTimeField() {
        AgendaEventFragment form = tapRow(openAgenda(LUIS), "museo", AgendaEventFragment.class);
        pickTime(form, 17, 5);

        // The minute is zero-padded ("05"), while the hour in the list rows, as in "9:30", is not.
        assertEquals("17:05", ((EditText) view(form, R.id.hora)).getText().toString());
    }

    @Test
    public void tickedBoxCopiesTheEntryToTheDeviceCalendar() {
        openAgenda(LUIS).getView().findViewById(R.id.btnNuevoEvento).performClick();
        waitUntil(() -> fragment(home) instanceof NewEventFragment);
        NewEventFragment form = (NewEventFragment) fragment(home);
        types(form);
        ((DatePicker) view(form, R.id.datePickerAgendaEditar)).updateDate(2027, 1, 3);
        pickTime(form, 10, 15);
        ((EditText) view(form, R.id.etAgendaEditarTexto)).setText("Vacuna");
        ((CheckBox) view(form, R.id.checkBox)).setChecked(true);
        view(form, R.id.btnAgendaEditarGuardar).performClick();

        Intent insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be started first, so the queue is drained until the ACTION_INSERT
        // intent turns up; null means none was started.
        while (insert != null && !Intent.ACTION_INSERT.equals(insert.getAction())) {
            insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(insert);
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Vacuna", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // A GregorianCalendar in the default time zone gives the expected begin time in
        // milliseconds, so the intent's time must be built from the same local date and time.
        assertEquals(new GregorianCalendar(2027, 1, 3, 10, 15).getTimeInMillis(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Copying the entry to the calendar does not replace the save: the form still returns to
        // the list, and the row is stored.
        listShown();
        assertNotNull(server().data().row("agenda", "texto", "Vacuna"));
    }

    @Test
    public void deleteAsksThenRemovesTheEntry() {
        AgendaEventFragment form = tapRow(openAgenda(LUIS), "museo", AgendaEventFragment.class);
        view(form, R.id.btnAgendaEditarBorrar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation dialog must be titled with R.string.atencion before anything is
        // deleted.
        assertEquals(home.getString(R.string.atencion), shadowOf(dialog).getTitle().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        AgendaFragment agenda = listShown();
        assertEquals(1, rows(agenda).size());
        assertTrue(rows(agenda).get(0).contains("Matemáticas"));
        // Entry "2" is the museum trip; only the exam is left afterwards.
        assertNull(stored("2"));
    }

    @Test
    public void infantEntryShowsItsValuesSavesAndDeletes() {
        ChildEventFragment entry = tapRow(openAgenda(MARTA), "siesta", ChildEventFragment.class);
        assertEquals("Marta García", ((TextView) view(entry, R.id.etAgendaEditarAlumno)).getText().toString());
        assertEquals(14, ((DatePicker) view(entry, R.id.datePickerAgendaEditar)).getDayOfMonth());
        // These three checks reflect the stored flags of entry "3". The server field is spelled
        // "astrigente", as checked further down.
        assertTrue(((CheckBox) view(entry, R.id.cbAstringente)).isChecked());
        assertFalse(((CheckBox) view(entry, R.id.cbLaxante)).isChecked());
        assertTrue(((CheckBox) view(entry, R.id.cbMedicinaNevera)).isChecked());
        View medication = view(entry, R.id.layoutMedicacion);
        // The medication section is visible because the entry has medication, and its first four
        // texts are the medicine's name, reason, dose and time.
        assertEquals(View.VISIBLE, medication.getVisibility());
        assertEquals("[Apiretal, Fiebre, 2,5 ml, 12:00]", texts(medication).subList(0, 4).toString());
        ((EditText) view(entry, R.id.etObservaciones)).setText("Ha comido poco");
        ((CheckBox) view(entry, R.id.cbMedicacion)).setChecked(false);
        view(entry, R.id.btnAgendaEditarGuardar).performClick();

        AgendaFragment agenda = listShown();
        assertEquals(1, rows(agenda).size());
        // Marta has only this one entry, so after saving, the new observation text identifies the
        // row.
        assertTrue(rows(agenda).get(0), rows(agenda).get(0).contains("Ha comido poco"));
        JSONObject saved = stored("3");
        assertEquals("Ha comido poco", saved.optString("observaciones"));
        // Unticking the medication box is saved as medicacion false, while the other flags such as
        // astrigente keep their stored values.
        assertFalse(saved.optBoolean("medicacion"));
        assertTrue(saved.optBoolean("astrigente"));

        entry = tapRow(agenda, "comido poco", ChildEventFragment.class);
        view(entry, R.id.btnAgendaEditarBorrar).performClick();
        // The negative button must leave the row in place; the second press below then confirms
        // the delete.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(stored("3"));
        view(entry, R.id.btnAgendaEditarBorrar).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rows(listShown()).size());
        assertNull(stored("3"));
    }

    @Test
    public void newInfantEntryWithMedicationIsStoredAndListed() {
        openAgenda(MARTA).getView().findViewById(R.id.btnNuevoEvento).performClick();
        waitUntil(() -> fragment(home) instanceof ChildNewEventFragment);
        Fragment form = fragment(home);
        assertEquals("Marta García", ((TextView) view(form, R.id.etAgendaEditarAlumno)).getText().toString());
        View medication = view(form, R.id.layoutMedicacion);
        // The medication section starts hidden and only appears once its box is ticked.
        assertEquals(View.GONE, medication.getVisibility());
        ((CheckBox) view(form, R.id.cbMedicacion)).setChecked(true);
        assertEquals(View.VISIBLE, medication.getVisibility());
        ((DatePicker) view(form, R.id.datePickerAgendaEditar)).updateDate(2026, 11, 16);
        ((CheckBox) view(form, R.id.cbLaxante)).setChecked(true);
        ((EditText) view(form, R.id.etMedicinaNombre)).setText("Dalsy");
        ((EditText) view(form, R.id.etMedicinaDosis)).setText("5 ml");
        ((EditText) view(form, R.id.etMedicinaHorario)).setText("13:00");
        ((CheckBox) view(form, R.id.cbMedicinaNevera)).setChecked(true);
        ((EditText) view(form, R.id.etObservaciones)).setText("Tiene fiebre");
        view(form, R.id.btnAgendaEditarGuardar).performClick();

        AgendaFragment agenda = listShown();
        // updateDate month 11 shows as "-12-" in the list row, because rows display the month
        // one-based.
        assertTrue(rows(agenda).get(row(agenda, "Tiene fiebre")).contains("2026-12-16"));
        JSONObject saved = server().data().row("agenda", "observaciones", "Tiene fiebre");
        // idalumno "13" is Marta's id, and esInfantil marks the row as an infant entry.
        assertEquals("13", saved.optString("idalumno"));
        assertTrue(saved.optBoolean("esInfantil"));
        assertTrue(saved.optBoolean("laxante"));
        assertFalse(saved.optBoolean("astrigente"));
        assertEquals("Dalsy", saved.optString("medicinaNombre"));
        assertEquals("5 ml", saved.optString("medicinaDosis"));
        assertTrue(saved.optBoolean("medicinaNevera"));
    }

    @Test
    public void medicineLeftInAnUntickedSectionIsNotSent() {
        openAgenda(MARTA).getView().findViewById(R.id.btnNuevoEvento).performClick();
        waitUntil(() -> fragment(home) instanceof ChildNewEventFragment);
        Fragment form = fragment(home);
        CheckBox medication = view(form, R.id.cbMedicacion);
        medication.setChecked(true);
        ((EditText) view(form, R.id.etMedicinaNombre)).setText("Dalsy");
        // The medicine name stays typed in the field after the box is unticked.
        medication.setChecked(false);
        ((EditText) view(form, R.id.etObservaciones)).setText("Sin novedad");
        view(form, R.id.btnAgendaEditarGuardar).performClick();

        listShown();
        JSONObject saved = server().data().row("agenda", "observaciones", "Sin novedad");
        assertFalse(saved.optBoolean("medicacion"));
        // optString gives "" both for an empty value and for a missing key, so this accepts
        // either, as long as "Dalsy" is not stored.
        assertEquals("", saved.optString("medicinaNombre"));
    }

    @Test
    public void readOnlyPupilHasNoNewButton() throws Exception {
        // Set before openAgenda logs in, so the child data the login brings already carries
        // agendaWR false.
        server().data().row("hijos", "id", "3").put("agendaWR", false);

        assertEquals(View.GONE, view(openAgenda(LUIS), R.id.btnNuevoEvento).getVisibility());
    }

    @Test
    public void failedLoadShowsTheConnectionError() throws Exception {
        home = login("familia", "1234");
        // The token is broken after login but before the tile is tapped, so only the agenda load
        // fails.
        breakSession();
        tapTile(home, "Agenda", LUIS);

        // String.valueOf turns a missing title into the text "null", so the wait keeps polling
        // until the error dialog appears instead of failing.
        waitUntil(() -> home.getString(R.string.errorConexion).equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertNull(((AgendaFragment) fragment(home)).agendaList.getAdapter());
    }

    @Test
    public void failedSaveKeepsTheForm() throws Exception {
        AgendaEventFragment form = tapRow(openAgenda(LUIS), "museo", AgendaEventFragment.class);
        types(form);
        ((EditText) view(form, R.id.etAgendaEditarTexto)).setText("Excursión al zoo");
        breakSession();
        view(form, R.id.btnAgendaEditarGuardar).performClick();

        // The save's reply is only visible through this log tag, so the test waits for it before
        // checking that nothing changed.
        waitUntil(() -> !ShadowLog.getLogsForTag("onResponse saveEvent").isEmpty());
        assertTrue(fragment(home) instanceof AgendaEventFragment);
        assertEquals("Excursión al zoo", ((EditText) view(form, R.id.etAgendaEditarTexto)).getText().toString());
        // The refused save leaves the server's copy untouched, while the form keeps the edited
        // text.
        assertEquals("Excursión al museo", stored("2").optString("texto"));
    }
}
