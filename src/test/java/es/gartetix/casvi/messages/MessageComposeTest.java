/*
 * Exercises both compose forms under Robolectric: ComposeMessageFragment, which the profesor login
 * gets, and ComposeMessageFragment2, which the familia login gets. It covers new messages, replies
 * written through the form, and sending saved drafts. Each test picks recipients in the
 * Destinatarios list dialog through MessageScreens.choose, sends, and then reads the stub's
 * mensajes and mensajes_para tables through delivered to see who got the message. Spinner choices
 * go through select, which calls the listener by hand. Every check on loaded data waits with
 * waitUntil first.
 */
package es.gartetix.casvi.messages;

import static es.gartetix.casvi.AppHarness.waitUntil;
import static es.gartetix.casvi.messages.MessageScreens.choose;
import static es.gartetix.casvi.messages.MessageScreens.click;
import static es.gartetix.casvi.messages.MessageScreens.current;
import static es.gartetix.casvi.messages.MessageScreens.home;
import static es.gartetix.casvi.messages.MessageScreens.offered;
import static es.gartetix.casvi.messages.MessageScreens.open;
import static es.gartetix.casvi.messages.MessageScreens.read;
import static es.gartetix.casvi.messages.MessageScreens.rows;
import static es.gartetix.casvi.messages.MessageScreens.stored;
import static es.gartetix.casvi.messages.MessageScreens.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;

/** Writing: a new message (teacher and family forms), a reply through the form, and drafts. */
@RunWith(RobolectricTestRunner.class)
public class MessageComposeTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    /** Who got the stub's message with that subject sent by that user: "user" or "user/pupil". */
    private static List<String> delivered(String subject, String from) {
        List<String> to = new ArrayList<>();
        for (JSONObject m : stored("mensajes", "asunto", subject)) {
            // Drafts are skipped, so a draft with the same subject and sender adds nothing. A sent
            // message adds one entry per mensajes_para row, in the order the stub returns them.
            if (m.optString("de").equals(from) && !m.optBoolean("borrador")) {
                for (JSONObject row : stored("mensajes_para", "id", m.optString("id"))) {
                    // The text null, which optString also gives for a JSON null, marks a row
                    // without a pupil. For example, user 101 with idAlumno 13 becomes 101/13, and
                    // 301 with no pupil stays 301.
                    to.add(row.optString("usuario") + ("null".equals(row.optString("idAlumno"))
                            ? "" : "/" + row.optString("idAlumno")));
                }
            }
        }
        return to;
    }

    /**
     * The listener is called by hand after setSelection so the form reacts to the choice at once.
     * The position is passed as both position and id, and the view argument is null.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /**
     * Each item goes through String.valueOf, so the labels compare as the adapter items' toString
     * gives them.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return items;
    }

    /**
     * Fills subject and a fixed body but no recipient, so a test can check that the form refuses
     * to send without one.
     */
    private static void write(ComposeMessageFragment2 form, String subject) {
        form.subjectField.setText(subject);
        form.contentField.setText("Texto del mensaje");
    }

    @Test
    public void teacherWritesToAPupilOfAGroupAndToStaff() {
        MessagesFragment screen = open("profesor");
        click(screen, R.id.fab);
        ComposeMessageFragment form = current();
        // The spinners are read only after the form's progress dialog has closed.
        waitUntil(() -> !form.progressDialog.isShowing());
        Spinner course = form.getView().findViewById(R.id.spinnerMensajeCurso);
        assertEquals(List.of("Todos", "1º Primaria", "Infantil 3 años"), items(course));
        // Position 2 is the third course. Choosing it must enable the group spinner and fill it
        // with that course's single group, which position 0 then selects.
        select(course, 2);
        assertTrue(form.groupSpinner.isEnabled());
        assertEquals(List.of("Infantil 3 años A"), items(form.groupSpinner));
        select(form.groupSpinner, 0);
        // The recipient field offers the pupils of the chosen group, and the personal button
        // offers staff. Both choices end up in the field, one per line, in the order chosen.
        click(form, R.id.etMensajePara);
        assertEquals(List.of("Marta García, Infantil 3 años A"), offered("Destinatarios"));
        choose("Destinatarios", 0);
        click(form, R.id.btnMensajePersonal);
        assertEquals(List.of("Rosa Díaz, Monitora de ruta"), offered("Destinatarios"));
        choose("Destinatarios", 0);
        assertEquals("Marta García, Infantil 3 años A\nRosa Díaz, Monitora de ruta", form.toField.getText().toString());
        form.subjectField.setText("Salida al parque");
        form.contentField.setText("Mañana salimos al parque.");
        click(form, R.id.btnMensajeEnviar);
        waitUntil(() -> current() instanceof MessagesFragment);
        // The pupil recipient is stored with its pupil id and the staff recipient without one, in
        // that order.
        assertEquals(List.of("101/13", "301"), delivered("Salida al parque", "201"));
    }

    @Test
    public void teacherFormWithAnEmptyFieldWarnsAndSendsNothing() {
        MessagesFragment screen = open("profesor");
        click(screen, R.id.fab);
        ComposeMessageFragment form = current();
        waitUntil(() -> !form.progressDialog.isShowing());
        click(form, R.id.btnMensajePersonal);
        choose("Destinatarios", 0);
        // Recipient and subject are set but the body is left empty, which alone must block
        // sending.
        form.subjectField.setText("Sin texto");
        // Counted right before the click, so only this send attempt can change it.
        int messages = stored("mensajes", "de", "201").size();
        click(form, R.id.btnMensajeEnviar);
        waitShown("Debe rellenar todos los campos");
        assertEquals(messages, stored("mensajes", "de", "201").size());
    }

    @Test
    public void familyWritesToTheChosenStaffButNotWithoutARecipient() {
        MessagesFragment screen = open("familia");
        click(screen, R.id.fab);
        ComposeMessageFragment2 form = current();
        waitUntil(() -> form.toField.isEnabled());
        write(form, "Cambio de domicilio");
        // With no recipient, the warning must show and no sent message with this subject may
        // exist.
        click(form, R.id.btnMensajeEnviar);
        waitShown("Debe rellenar todos los campos");
        assertTrue(delivered("Cambio de domicilio", "101").isEmpty());
        click(form, R.id.etMensajePara);
        // The family is offered only these two entries, in this order, so row 0 is the first one.
        assertEquals(List.of("Pedro Martín, Profesor", "Rosa Díaz, Monitora de ruta"), offered("Destinatarios"));
        choose("Destinatarios", 0);
        click(form, R.id.btnMensajeEnviar);
        waitShown("Mensaje enviado");
        assertEquals(List.of("201"), delivered("Cambio de domicilio", "101"));
    }

    @Test
    public void familyRepliesThroughTheFormToTheSender() {
        ViewMessageFragment view = read(open("familia"), 1);
        click(view, R.id.btnMensajeResponder);
        ComposeMessageFragment2 form = current();
        // A reply fills the recipient field with the sender's name alone, without the role the
        // picker shows.
        waitUntil(() -> "Pedro Martín".equals(form.toField.getText().toString()));
        assertEquals("Excursión al museo", form.subjectField.getText().toString());
        assertTrue(form.contentField.getText().toString().contains("museo de ciencias"));
        click(form, R.id.btnMensajeEnviar);
        waitShown("Mensaje enviado");
        assertEquals(List.of("201"), delivered("Excursión al museo", "101"));
    }

    @Test
    public void teacherRepliesThroughTheFormToAMessageAFamilyWrote() {
        MessagesFragment screen = open("familia");
        click(screen, R.id.fab);
        ComposeMessageFragment2 mine = current();
        waitUntil(() -> mine.toField.isEnabled());
        write(mine, "Cambio de domicilio");
        click(mine, R.id.etMensajePara);
        choose("Destinatarios", 0);
        click(mine, R.id.btnMensajeEnviar);
        waitShown("Mensaje enviado");
        // The first half sends a family message for the teacher to answer. Logging out of home
        // lets open log in again as profesor.
        CasviHelper.logout(home);

        MessagesFragment inbox = open("profesor");
        int row = 0;
        // Searches for the row by subject instead of assuming its position. If the message never
        // arrived, get throws IndexOutOfBoundsException once row runs past the end.
        while (!rows(inbox.receivedList).get(row).contains("Cambio de domicilio")) {
            row++;
        }
        ViewMessageFragment view = read(inbox, row);
        click(view, R.id.btnMensajeResponder);
        ComposeMessageFragment form = current();
        waitUntil(() -> form.toField.length() > 0);
        // The teacher form names the family recipient by pupil and group, and the reply is stored
        // for 101 with pupil 3.
        assertEquals("Luis García, 1º Primaria A", form.toField.getText().toString());
        click(form, R.id.btnMensajeEnviar);
        waitUntil(() -> current() instanceof MessagesFragment);
        // delivered matches sender 201 only, so the family's earlier message with the same
        // subject, sent by 101, is not counted.
        assertEquals(List.of("101/3"), delivered("Cambio de domicilio", "201"));
    }

    @Test
    public void familyDraftOpensFromTheMenuAndIsSent() {
        open("familia");
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(home).clickMenuItem(R.string.borradores));
        MessagesFragment2 drafts = current();
        ListView list = drafts.getView().findViewById(R.id.lvMensajes);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, rows(list).size());
        // The row's texts are joined with spaces, so it is checked by substring.
        assertTrue(rows(list).get(0), rows(list).get(0).contains("Pedro Martín") && rows(list).get(0).contains("Justificante"));
        // The fragment type comes from the assignment target; the wait below is what makes sure
        // the draft has loaded.
        ComposeMessageFragment2 form = MessageScreens.tap(list, 0);
        waitUntil(() -> form.subjectField.length() > 0);
        assertEquals("Pedro Martín, Profesor", form.toField.getText().toString());
        click(form, R.id.btnMensajeEnviar);
        waitShown("Mensaje enviado");
        // The stored draft 1004 must no longer be flagged borrador after sending.
        assertFalse(stored("mensajes", "id", "1004").get(0).optBoolean("borrador"));
        assertEquals(List.of("201"), delivered("Justificante", "101"));
    }

    @Test
    public void teacherDraftOpensInTheTeacherForm() throws Exception {
        // The draft's id is also a pupil's id (Marta's): only its own recipients are chosen.
        stored("mensajes", "id", "1005").get(0).put("id", "13");
        open("profesor");
        assertTrue(shadowOf(home).clickMenuItem(R.string.borradores));
        MessagesFragment2 drafts = current();
        ListView list = drafts.getView().findViewById(R.id.lvMensajes);
        waitUntil(() -> list.getAdapter() != null);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("Luis García, Rosa Díaz"));
        ComposeMessageFragment form = MessageScreens.tap(list, 0);
        waitUntil(() -> form.subjectField.length() > 0);
        assertEquals("Ruta del jueves", form.subjectField.getText().toString());
        // The teacher form restores both recipients one per line, with the pupil shown together
        // with its group.
        assertEquals("Luis García, 1º Primaria A\nRosa Díaz, Monitora de ruta", form.toField.getText().toString());
        click(form, R.id.btnMensajeEnviar);
        waitUntil(() -> current() instanceof MessagesFragment);
        // The draft's pupil recipient keeps its pupil id, 3, and the staff recipient has none.
        assertEquals(List.of("101/3", "301"), delivered("Ruta del jueves", "201"));
    }
}
