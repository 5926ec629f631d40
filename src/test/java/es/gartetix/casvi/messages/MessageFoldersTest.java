/*
 * Checks the messages screen as the familia login sees it: tab labels and counters, the inbox,
 * sent, announcements and deleted folders, opening a message, a Message through a Parcel, and
 * downloading an attachment into a viewer. Tests reach the screen through MessageScreens.open or
 * by logging in directly. They read rows as joined text and check side effects such as read marks
 * in the stub's leidos table. MessageScreens.home must be set before current, waitShown or a menu
 * click is used; open sets it, and the first test sets it by hand.
 */
package es.gartetix.casvi.messages;

import static es.gartetix.casvi.AppHarness.nextActivity;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static es.gartetix.casvi.messages.MessageScreens.current;
import static es.gartetix.casvi.messages.MessageScreens.home;
import static es.gartetix.casvi.messages.MessageScreens.open;
import static es.gartetix.casvi.messages.MessageScreens.read;
import static es.gartetix.casvi.messages.MessageScreens.rows;
import static es.gartetix.casvi.messages.MessageScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.VerAdjunto;
import es.gartetix.casvi.comunicados.LeerComunicadoFragment;
import es.gartetix.casvi.model.Attachment;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

/** The messages screen: its tabs, the folders, and reading a message and its attachments. */
@RunWith(RobolectricTestRunner.class)
public class MessageFoldersTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    private static String tab(MessagesFragment screen, int index) {
        // Joins every text inside the tab view with a space, so a label and its count read as, for
        // example, Recibidos 1.
        return String.join(" ", texts(screen.tabHost.getTabWidget().getChildTabViewAt(index)));
    }

    private static String body(ViewMessageFragment view) {
        // The body is loaded into a WebView as data, so the last loaded data holds the message
        // text.
        return shadowOf((android.webkit.WebView) view.getView().findViewById(R.id.webViewVerMensajeContenido))
                .getLastLoadData().data;
    }

    @Test
    public void openingTheScreenShowsTheTabsAndClearsTheCounters() {
        // Both counters are seeded with non-zero values so the test can show that opening the
        // screen resets each to 0.
        AppPreferences.getInstance().setMessagesCount(4);
        AppPreferences.getInstance().setNoticesCount(2);
        // This test logs in itself instead of calling open, so home is assigned here.
        MessageScreens.home = AppHarness.login("familia", "1234");
        // The tabs read the pending counts once, so they must have come.
        waitUntil(() -> CasviApplication.getInstance().getMessageCount() > 0);
        AppHarness.tapTile(home, "Mensajes");
        MessagesFragment screen = (MessagesFragment) AppHarness.fragment(home);
        // The inbox tab shows the unread count, 1 here, and the sent tab shows no count.
        assertEquals("Recibidos 1", tab(screen, 0));
        assertEquals("Enviados", tab(screen, 1));
        assertTrue(tab(screen, 2), tab(screen, 2).startsWith("Comunicados"));
        assertEquals(0, screen.tabHost.getCurrentTab());
        // On opening, tab 0 is selected and the action bar shows its name.
        assertEquals("Recibidos", home.getSupportActionBar().getTitle().toString());
        assertEquals(0, AppPreferences.getInstance().getMessagesCount());
        assertEquals(0, AppPreferences.getInstance().getNoticesCount());
    }

    @Test
    public void receivedMessageOpensAndIsMarkedRead() {
        MessagesFragment screen = open("familia");
        List<String> inbox = rows(screen.receivedList);
        // Row 1 is the message the other tests open through read(screen, 1).
        assertEquals(2, inbox.size());
        assertTrue(inbox.get(0), inbox.get(0).contains("Reunión de padres"));
        assertTrue(inbox.get(1), inbox.get(1).contains("Pedro Martín") && inbox.get(1).contains("Excursión al museo")
                && inbox.get(1).contains("Luis García") && inbox.get(1).contains("05/12/2026")
                && inbox.get(1).contains("(1)"));
        // One message is unread before it is opened; reading it must bring the count to 0.
        assertEquals(1, CasviApplication.getInstance().getMessageCount());

        ViewMessageFragment view = read(screen, 1);
        assertEquals("Excursión al museo", view.subjectView.getText().toString());
        assertEquals(List.of("Pedro Martín"), texts(view.getView().findViewById(R.id.txtVerMensajeDe)));
        assertEquals(List.of("Luis García"), texts(view.getView().findViewById(R.id.txtVerMensajeAlumno)));
        assertTrue(body(view), body(view).contains("museo de ciencias"));
        // Before checking the count, the test waits for a leidos row of user 101 with id 1000.
        waitUntil(() -> stored("leidos", "usuario", "101").stream().anyMatch(m -> m.optString("id").equals("1000")));
        assertEquals(0, CasviApplication.getInstance().getMessageCount());
    }

    @Test
    public void recycledInboxRowShowsNoPupilOfAnotherRow() throws Exception {
        // Rosa's message came for a pupil who is not one of the family's children.
        server().data().add("mensajes_para", new JSONObject().put("usuario", "101").put("id", "1006").put("idAlumno", "23"));
        MessagesFragment screen = open("familia");
        ListAdapter adapter = screen.receivedList.getAdapter();
        // Row 2 is built first, in a fresh view, so that the view holds a pupil name. Row 0 is
        // then bound into that same view, as a list reusing rows would do.
        View row = adapter.getView(2, null, screen.receivedList);
        assertTrue(texts(row).contains("Luis García"));
        adapter.getView(0, row, screen.receivedList);
        // The reused view must show row 0's subject and none of the pupil text left from row 2.
        assertTrue(texts(row).toString(), texts(row).contains("Parada nueva") && !texts(row).contains("Luis García"));
    }

    @Test
    public void receivedMessageKeepsItsAttachmentCountThroughAParcel() throws Exception {
        // The JSON mirrors a received row with adjuntos set to 2, placed in folder ENTRADA.
        Message message = new Message(new JSONObject().put("idMensajePara", "1000").put("De", "Pedro Martín")
                .put("centroDE", "1").put("asunto", "Excursión al museo").put("idAlumno", "3")
                .put("fechaEnvio", "05/12/2026 09:30").put("leido", false).put("mensaje", "Texto")
                .put("idMensaje", "1000").put("adjuntos", 2), MailFolder.ENTRADA);
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        // Reading starts from position 0 because writing left the position at the end of the data.
        parcel.setDataPosition(0);
        // The attachment count must survive writeToParcel followed by CREATOR.
        assertEquals(2, Message.CREATOR.createFromParcel(parcel).getAttachmentCount());
    }

    @Test
    public void sentMessageOpensWithItsRecipients() {
        MessagesFragment screen = open("familia");
        List<String> sent = rows(screen.sentList);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("Pedro Martín") && sent.get(0).contains("Consulta sobre deberes"));
        // Tab 1 is selected so the sent list shows before its row is tapped.
        screen.tabHost.setCurrentTab(1);
        ViewMessageFragment view = MessageScreens.tap(screen.sentList, 0);
        waitUntil(() -> view.subjectView.getText().length() > 0);
        assertEquals("Consulta sobre deberes", view.subjectView.getText().toString());
        assertEquals(List.of("Pedro Martín"), texts(view.getView().findViewById(R.id.txtVerMensajeDe)));
        assertTrue(body(view), body(view).contains("trabajo de ciencias"));
        // A sent message shows no delete button.
        assertEquals(View.GONE, view.getView().findViewById(R.id.btnMensajeBorrar).getVisibility());
    }

    @Test
    public void announcementsTabListsTheAnnouncementsAndOpensOne() {
        MessagesFragment screen = open("familia");
        screen.tabHost.setCurrentTab(2);
        // The announcements list is looked up in the screen's view and used only once its adapter
        // is set.
        ListView list = screen.getView().findViewById(R.id.lvComunicados);
        waitUntil(() -> list.getAdapter() != null);
        assertTrue(rows(list).toString(), rows(list).get(0).contains("Excursión al museo"));
        // Read marks for 101 are counted before the tap, so opening the announcement must add at
        // least one.
        int marks = stored("leidos", "usuario", "101").size();
        LeerComunicadoFragment announcement = MessageScreens.tap(list, 0);
        // The fragment receives the announcement as the comunicado argument, and its message id
        // must be 2000.
        assertEquals("2000", announcement.getArguments().<es.gartetix.casvi.model.Comunicado>getParcelable("comunicado")
                .getMessageId());
        waitUntil(() -> stored("leidos", "usuario", "101").size() > marks);
    }

    @Test
    public void attachmentsAreListedAndOneOpensInAViewer() {
        ViewMessageFragment view = read(open("familia"), 1);
        assertEquals("Adjuntos (1)", view.attachmentLabel.getText().toString());
        assertEquals("itinerario.txt", view.attachmentsGrid.getAdapter().getItem(0));
        // Clicking grid item 0 must start VerAdjunto with the message id and the chosen Attachment
        // as extras.
        view.attachmentsGrid.performItemClick(null, 0, 0);
        Intent download = nextActivity(VerAdjunto.class);
        assertEquals("1000", download.getStringExtra("idMensaje"));
        assertEquals("1100", download.<Attachment>getParcelableExtra("adjunto").getAttachmentId());
        // Building the activity from that intent must lead it to start an ACTION_VIEW intent whose
        // data is a content URI for the file.
        VerAdjunto activity = Robolectric.buildActivity(VerAdjunto.class, download).setup().get();
        Intent[] viewer = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        waitUntil(() -> (viewer[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("content://es.gartetix.casvi.fileprovider/adjuntos/itinerario.txt", viewer[0].getData().toString());

        // Once the attachment is gone from the server, its download fails and the screen closes.
        server().data().table("adjuntos").clear();
        VerAdjunto failed = Robolectric.buildActivity(VerAdjunto.class, download).setup().get();
        waitUntil(failed::isFinishing);
    }

    @Test
    public void messageWithoutAttachmentsHidesTheirSection() {
        ViewMessageFragment view = read(open("familia"), 0);
        // Row 0 has no attachments, so both the label and the grid must end up hidden.
        waitUntil(() -> view.attachmentLabel.getVisibility() == View.GONE);
        assertEquals(View.GONE, view.attachmentsGrid.getVisibility());
    }

    @Test
    public void deletedFolderOpensFromTheMenuAndShowsItsMessages() {
        open("familia");
        // The deleted folder opens from the options menu in MessagesFragment2, the same fragment
        // the drafts tests use.
        assertTrue(shadowOf(home).clickMenuItem(R.string.eliminados));
        MessagesFragment2 folder = current();
        ListView list = folder.getView().findViewById(R.id.lvMensajes);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0), rows(list).get(0).contains("Cambio de horario"));
        ViewMessageFragment view = MessageScreens.tap(list, 0);
        waitUntil(() -> view.subjectView.getText().length() > 0);
        assertEquals("Cambio de horario", view.subjectView.getText().toString());
        // A deleted message cannot be deleted again, but the reply button stays visible.
        assertEquals(View.GONE, view.getView().findViewById(R.id.btnMensajeBorrar).getVisibility());
        assertEquals(View.VISIBLE, view.getView().findViewById(R.id.btnMensajeResponder).getVisibility());
    }
}
