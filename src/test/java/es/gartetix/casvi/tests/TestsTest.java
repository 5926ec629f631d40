package es.gartetix.casvi.tests;

import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.shows;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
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

    /** Lets the snackbar go, and forgets it: the support library keeps it in a static across tests. */
    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @Test
    public void listsTestsAndPointsToTheIntranet() {
        MainLoggedActivity home = login("profesor", "1234");
        tapTile(home, "Test");
        ListView list = home.findViewById(R.id.lvTest);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(Arrays.asList("Test del sistema solar", "Ciencias"), texts(row));
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        waitUntil(() -> shows(home, home.getString(R.string.intranetTest)));
    }

    @Test
    public void emptyListSaysSo() {
        server().data().table("test").clear();
        MainLoggedActivity home = login("profesor", "1234");
        tapTile(home, "Test");
        waitUntil(() -> shows(home, home.getString(R.string.noTest)));
    }
}
