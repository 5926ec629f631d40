/*
 * Shared steps for the messages tests, built on AppHarness: log in, open the messages screen, tap
 * rows, find and answer dialogs, and read the stub server's tables. The static home holds the
 * activity of the last login, and every helper that looks at the screen uses it, so open or an
 * explicit assignment must run first. Steps that click idle the main looper afterwards so posted
 * work runs before the next check. Every wait goes through waitUntil.
 */
package es.gartetix.casvi.messages;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;

/** The steps the messages tests share: open the screen, open a row, read the stub's data. */
final class MessageScreens {
    /**
     * Set by open and read by current, waitShown and the tests' menu clicks; it keeps its value
     * until the next login replaces it.
     */
    static MainLoggedActivity home;

    private MessageScreens() {
    }

    /** Logs in, taps the Messages tile and waits for both folders. */
    static MessagesFragment open(String user) {
        home = login(user, "1234");
        tapTile(home, "Mensajes");
        MessagesFragment screen = (MessagesFragment) fragment(home);
        // Both adapters must be set, because tests read received and sent rows right after
        // opening.
        waitUntil(() -> screen.receivedList.getAdapter() != null && screen.sentList.getAdapter() != null);
        return screen;
    }

    /** The texts of each row of a list. */
    static List<String> rows(ListView list) {
        return AppHarness.rows(list, " ");
    }

    /** Taps a row and gives the screen that opens, once it shows its subject. */
    static <T extends Fragment> T tap(ListView list, int position) {
        // Returns whatever fragment is current after the click, cast to the caller's type.
        shadowOf(list).performItemClick(position);
        return current();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T current() {
        // Pending fragment transactions run first, so a screen committed by the last click is the
        // one returned. If the type is wrong, the unchecked cast fails at the caller's assignment.
        home.getFragmentManager().executePendingTransactions();
        return (T) fragment(home);
    }

    /** Opens a received message of the inbox and waits for its text. */
    static ViewMessageFragment read(MessagesFragment screen, int position) {
        ViewMessageFragment view = tap(screen.receivedList, position);
        // Done when the attachment label has text or is not visible, which covers messages both
        // with and without attachments.
        waitUntil(() -> view.attachmentLabel.getText().length() > 0
                || view.attachmentLabel.getVisibility() != android.view.View.VISIBLE);
        return view;
    }

    /** Waits for a dialog whose title or message holds that text. */
    static AlertDialog dialog(String text) {
        waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a missing message or title into the text null instead of
            // throwing.
            return d != null && d.isShowing() && (String.valueOf(shadowOf(d).getMessage()).contains(text)
                    || String.valueOf(shadowOf(d).getTitle()).contains(text));
        });
        // Fetches the newest dialog again, which is the one the wait matched unless another opened
        // in between.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Ticks those rows of the showing list dialog titled that, and presses its OK button. */
    static void choose(String title, int... rows) {
        AlertDialog d = dialog(title);
        for (int row : rows) {
            // Each listed row is clicked once, which ticks that row.
            shadowOf(d).clickOnItem(row);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the OK button reach the form before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list dialog titled that offers. */
    static List<String> offered(String title) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog(title)).getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    /** Clicks a view of the current screen. */
    static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        // Idling after the click lets posted work such as dialogs and fragment commits run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Snackbar or other text the home window shows, once it shows it. */
    static void waitShown(String text) {
        waitUntil(() -> AppHarness.shows(home, text));
    }

    /** The stub's rows of a table whose key has that value. */
    static List<JSONObject> stored(String table, String key, Object value) {
        // Matches rows on key equal to value in the data prepared by the last AppHarness.reset.
        return server().data().rows(table, key, value);
    }

    /** The stub's message with that subject, or null. */
    static JSONObject storedMessage(String subject) {
        return server().data().row("mensajes", "asunto", subject);
    }
}
