/*
 * Drives the message view under Robolectric for a familia login that has opened inbox row 1, and
 * checks each action against the rows the stub server then holds. Each test starts from setUp: it
 * resets the harness, opens the message and waits for the stub's leidos row for id 1000, so the
 * read mark exists before any action runs. Actions go through MessageScreens.click, which idles
 * the main looper after the click. Results are read back through stored, and the local helpers
 * sent and recipient find a sent message and its first mensajes_para row.
 */
package es.gartetix.casvi.messages;

import static es.gartetix.casvi.AppHarness.waitUntil;
import static es.gartetix.casvi.messages.MessageScreens.choose;
import static es.gartetix.casvi.messages.MessageScreens.click;
import static es.gartetix.casvi.messages.MessageScreens.current;
import static es.gartetix.casvi.messages.MessageScreens.dialog;
import static es.gartetix.casvi.messages.MessageScreens.open;
import static es.gartetix.casvi.messages.MessageScreens.read;
import static es.gartetix.casvi.messages.MessageScreens.stored;
import static es.gartetix.casvi.messages.MessageScreens.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

/** What the message view does with a received message: reply, mark unread, delete, forward. */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {
    /**
     * The opened message view, shared by every test; setUp replaces it before each one.
     */
    private ViewMessageFragment view;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        view = read(open("familia"), 1);
        // The read mark must already be stored: the unread test first asserts a count of 0 and
        // then waits for this very row to vanish, which would race with a mark still being
        // written.
        waitUntil(() -> !stored("leidos", "id", "1000").isEmpty());
    }

    /**
     * Takes the first stored message with that subject whose de field equals from, or null when
     * none matches; recipient then throws a NullPointerException on that null.
     */
    private static JSONObject sent(String subject, String from) {
        return stored("mensajes", "asunto", subject).stream().filter(m -> m.optString("de").equals(from))
                .findFirst().orElse(null);
    }

    private static String recipient(JSONObject message) {
        // Reads only the first mensajes_para row for the message id, so a message with several
        // recipients reports one of them, and get(0) throws if there is none.
        return stored("mensajes_para", "id", message.optString("id")).get(0).optString("usuario");
    }

    @Test
    public void quickReplyGoesToTheSenderAndReturnsToTheList() {
        view.replyText.setText("Gracias, allí estaremos");
        click(view, R.id.btn_respuestaR);
        AlertDialog done = dialog("Mensaje enviado");
        // The quick reply keeps the original subject behind RE: with no space, and it is stored as
        // sent by 101, the user this login sends as.
        JSONObject reply = sent("RE:Excursión al museo", "101");
        assertEquals("201", recipient(reply));
        // The body is the typed text, a blank line and a --- separator, followed by the quoted
        // original, so both a prefix and a substring are checked.
        assertTrue(reply.optString("mensaje"), reply.optString("mensaje").startsWith("Gracias, allí estaremos\n\n---")
                && reply.optString("mensaje").contains("museo de ciencias"));
        // Confirming the sent dialog is what leads back to the list, and waitUntil polls until
        // that list is the current fragment.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> current() instanceof MessagesFragment);
    }

    @Test
    public void quickReplyWithoutTextWarnsAndSendsNothing() {
        // The count is taken before the click, so the check holds whatever the fixture already
        // stores from 101.
        int messages = stored("mensajes", "de", "101").size();
        click(view, R.id.btn_respuestaR);
        dialog("Debe introducir texto");
        assertEquals(messages, stored("mensajes", "de", "101").size());
    }

    @Test
    public void markingUnreadRemovesTheReadMarkAndCountsItAgain() {
        // setUp's read mark has already brought the unread count to 0; removing the mark must
        // bring it back to 1.
        assertEquals(0, CasviApplication.getInstance().getMessageCount());
        click(view, R.id.btnMensajeNoLeido);
        waitUntil(() -> stored("leidos", "id", "1000").isEmpty() && current() instanceof MessagesFragment);
        assertEquals(1, CasviApplication.getInstance().getMessageCount());
    }

    @Test
    public void deletingAsksFirstThenMovesTheMessageToTheDeletedFolder() {
        click(view, R.id.btnMensajeBorrar);
        // Cancelling first shows that the confirmation guards the delete: the mensajes_para row
        // for 1000 must still be there.
        dialog("eliminar permanentemente").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, stored("mensajes_para", "id", "1000").size());
        click(view, R.id.btnMensajeBorrar);
        dialog("eliminar permanentemente").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> current() instanceof MessagesFragment);
        assertTrue(stored("mensajes_para", "id", "1000").isEmpty());
        assertEquals("101", stored("mensajes_eliminados", "id", "1000").get(0).optString("usuario"));
        MessagesFragment list = current();
        waitUntil(() -> list.receivedList.getAdapter() != null);
        // The inbox held two rows, so one received message is left after the delete.
        assertEquals(1, list.receivedList.getAdapter().getCount());
    }

    @Test
    public void forwardingFillsTheFormAndSendsToTheChosenRecipient() {
        click(view, R.id.btnMensajeReenviar);
        ComposeMessageFragment2 form = current();
        // Both the enabled recipient field and a filled body are awaited before reading the form.
        waitUntil(() -> form.toField.isEnabled() && form.contentField.length() > 0);
        assertEquals("Excursión al museo", form.subjectField.getText().toString());
        assertTrue(form.contentField.getText().toString(), form.contentField.getText().toString()
                .startsWith("Remitente: Pedro Martín (Villaviciosa)") && form.contentField.getText().toString()
                .contains("museo de ciencias"));
        click(form, R.id.etMensajePara);
        // Row 1 of the Destinatarios dialog; the next assertion pins which entry that is.
        choose("Destinatarios", 1);
        assertEquals("Rosa Díaz, Monitora de ruta", form.toField.getText().toString());
        click(form, R.id.btnMensajeEnviar);
        waitShown("Mensaje enviado");
        // Unlike the quick reply, the forward keeps the original subject with no prefix.
        assertEquals("301", recipient(sent("Excursión al museo", "101")));
    }
}
