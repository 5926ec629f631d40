/*
 * Checks the news screen from end to end. Each test starts from a reset AppHarness, logs in as the
 * family user, opens the Noticias tile and waits for the list to get an adapter before reading it.
 * The fake server's tables feed the screen, so a test edits or clears the noticias table before
 * calling open(). The first test then reads the noticiasLeidas table to see which items were
 * marked read.
 */
package es.gartetix.casvi.news;

import static es.gartetix.casvi.AppHarness.layOut;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** News: the school's list, reading an item, and its read mark. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        // Must run before the test's own server edits, since each test then changes the tables it
        // needs on top of the reset data.
        AppHarness.reset();
    }

    private static ListView open() {
        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Noticias");
        ListView list = home.findViewById(R.id.lvNoticias);
        // The list is read only once its adapter is set, because before that it has no rows to
        // check.
        waitUntil(() -> list.getAdapter() != null);
        // layOut comes before the click in the first test, which takes its row from getChildAt,
        // and a ListView has child views only once it has been laid out.
        layOut(list);
        return list;
    }

    /**
     * True when any noticiasLeidas row of user 101, the account these tests log in with, names the
     * given news id in its noticia field.
     */
    private static boolean read(String id) {
        for (org.json.JSONObject mark : server().data().rows("noticiasLeidas", "usuario", "101")) {
            if (id.equals(mark.optString("noticia"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void readingAnItemShowsItsContentAndMarksItRead() throws Exception {
        // Item 2's content is replaced before the list opens, so the dialog check below proves the
        // text comes from that server row; the accent, the # and the % must come back unchanged.
        server().data().row("noticias", "id", "2").put("contenido", "<p>El festival será el día 19 en el salón de actos #1, con el 100% de plazas.</p>");
        ListView list = open();
        // Texts come as title and date pairs, item by item, so position 1 is Festival de Navidad.
        assertEquals(Arrays.asList("Jornada de puertas abiertas", "01/12/2026", "Festival de Navidad", "12/12/2026"),
                texts(list));
        // Taps position 1 with id 2, the same id as that item's server row.
        list.performItemClick(list.getChildAt(1), 1, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Festival de Navidad", shadowOf(dialog).getTitle().toString());
        // The content is read from the dialog's WebView as handed to loadDataWithBaseURL, so the
        // HTML must arrive there unescaped and unchanged.
        assertEquals("<p>El festival será el día 19 en el salón de actos #1, con el 100% de plazas.</p>",
                shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadDataWithBaseURL().data);
        // The mark is waited for rather than asserted at once, and item 1, which was never opened,
        // must stay unmarked.
        waitUntil(() -> read("2"));
        assertFalse(read("1"));
    }

    @Test
    public void noNewsSaysSo() throws Exception {
        server().data().table("noticias").clear();
        open();
        // With the table empty there are no rows to check, so the test waits for an alert dialog
        // instead and checks its message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No hay ninguna noticia", shadowOf(dialog).getMessage().toString());
    }
}
