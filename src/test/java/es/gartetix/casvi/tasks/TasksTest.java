/*
 * Checks the teacher's task list. After a reset, a test logs in as profesor, opens the Tareas tile
 * and waits for the list's adapter. It then checks two rows and that tapping one shows the
 * accedeIntranet text. The other test empties the tareas table first and expects the noTareas
 * text.
 */
package es.gartetix.casvi.tasks;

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

/** Tasks: the teacher's list, a row tap, and an empty list. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void listsTasksAndPointsToTheIntranet() {
        MainLoggedActivity home = login("profesor", "1234");
        tapTile(home, "Tareas");
        ListView list = home.findViewById(R.id.lvTareas);
        waitUntil(() -> list.getAdapter() != null);
        // The fake server's tareas table must hold exactly two tasks for this count.
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is built directly through the adapter's getView, so the check does not depend on
        // the list having been laid out.
        View row = list.getAdapter().getView(1, null, list);
        // A row's texts are the task's title followed by its subject.
        assertEquals(Arrays.asList("Redacción sobre el otoño", "Lengua"), texts(row));
        list.performItemClick(row, 1, list.getAdapter().getItemId(1));
        waitUntil(() -> shows(home, home.getString(R.string.accedeIntranet)));
    }

    @Test
    public void emptyListSaysSo() {
        // The table is cleared before login and before the tile is opened, so the screen only ever
        // sees it empty.
        server().data().table("tareas").clear();
        MainLoggedActivity home = login("profesor", "1234");
        tapTile(home, "Tareas");
        waitUntil(() -> shows(home, home.getString(R.string.noTareas)));
    }
}
