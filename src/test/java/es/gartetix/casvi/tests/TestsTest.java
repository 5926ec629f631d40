/*
 * Checks the teacher's list of tests, opened from the Test tile after logging in as profesor. One
 * test expects the single seeded test with its title and subject and, after a row tap, the
 * intranetTest text. The other empties the test table and expects the noTest text.
 */
package es.gartetix.casvi.tests;

import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.shows;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** Tests: the teacher's list, a row tap, and an empty list. */
@RunWith(RobolectricTestRunner.class)
public class TestsTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void listsTestsAndPointsToTheIntranet() {
        MainLoggedActivity home = login("profesor", "1234");
        tapTile(home, "Test");
        ListView list = home.findViewById(R.id.lvTest);
        // The adapter is waited for because the list has no rows to check until it is set.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 is the only row, since the count above is 1; getView builds it without a
        // laid-out list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(Arrays.asList("Test del sistema solar", "Ciencias"), texts(row));
        // The click passes the adapter's own item id for position 0.
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        waitUntil(() -> shows(home, home.getString(R.string.intranetTest)));
    }

    @Test
    public void emptyListSaysSo() {
        // The test table is emptied before login, so the screen only ever sees no rows.
        server().data().table("test").clear();
        MainLoggedActivity home = login("profesor", "1234");
        tapTile(home, "Test");
        waitUntil(() -> shows(home, home.getString(R.string.noTest)));
    }
}
