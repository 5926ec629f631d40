/*
 * Checks that the canteen screen shows the menu stored for the family's school, first for today
 * and then for whichever calendar day is tapped, with a placeholder text for a day with no menu.
 * The test loads the stub server's menus_comedor table with fixed rows, opens the screen from the
 * home grid and finds the calendar's day cells by searching its view tree. It also checks that a
 * reply arriving after the user has left the screen does not take the app off the home screen.
 */
package es.gartetix.casvi.comedor;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;
import es.gartetix.casvi.menu.MainFragment;

/** The canteen menu: today's on opening, another day's when its date is tapped. */
@RunWith(RobolectricTestRunner.class)
public class CanteenTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    private static String day(Calendar c) {
        // Matches the dd/MM/yy format the rows are stored with and the screen's title uses, so a
        // date's stored key and its title text are built the same way.
        return new SimpleDateFormat("dd/MM/yy", Locale.US).format(c.getTime());
    }

    private static void addMenu(String school, String day, String menu) throws Exception {
        // Each row is one school's menu for one day; "centro" picks the school whose menus the
        // family sees.
        server().data().add("menus_comedor", new JSONObject().put("centro", school).put("dia", day).put("menu", menu));
    }

    /** Taps the calendar's day cell of that date, as a finger would. */
    private static boolean tapDay(View view, CalendarDay date) throws Exception {
        // Day cells are found by type, and their date is read through a getDate method looked up
        // by reflection on the cell's runtime class.
        if (view instanceof CheckedTextView) {
            Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            // Returns the result of performClick for the matching cell, so the caller learns
            // whether a click listener ran.
            if (date.equals(getDate.invoke(view))) {
                return view.performClick();
            }
        }
        // Searches child views depth-first and stops at the first match; it returns false if no
        // cell in the tree holds that date.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapDay(((ViewGroup) view).getChildAt(i), date)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTodaysMenuThenTheTappedDays() throws Exception {
        Calendar today = Calendar.getInstance();
        Calendar other = (Calendar) today.clone();
        // Picks a different day of the same month: day 1, or day 2 when today is the 1st.
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar empty = (Calendar) today.clone();
        // Picks a third day that has no menu: day 3 when today is the 1st or 2nd, else day 2. For
        // example, today 2 gives other 1 and empty 3, and today 15 gives other 1 and empty 2.
        empty.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) <= 2 ? 3 : 2);
        server().data().table("menus_comedor").clear();
        // A menu for school "2" on the same day must not be shown, because the family's screen
        // expects the school "1" menu.
        addMenu("2", day(today), "Menú de otro colegio");
        addMenu("1", day(today), "Sopa\nFiletes");
        addMenu("1", day(other), "Paella\nFruta");

        MainLoggedActivity home = login("familia", "1234");
        tapTile(home, "Comedor");
        CanteenFragment canteen = (CanteenFragment) fragment(home);
        TextView title = canteen.getView().findViewById(R.id.tvMenuComedorTitulo);
        TextView menu = canteen.getView().findViewById(R.id.tvMenuComedor);
        waitUntil(() -> menu.getText().length() > 0);
        assertEquals("Sopa\nFiletes", menu.getText().toString());
        // The title carries the date in the same dd/MM/yy format that the day helper produces.
        assertEquals("Menú del día " + day(today), title.getText().toString());

        View calendar = canteen.getView().findViewById(R.id.calendarViewComedor);
        assertTrue(tapDay(calendar, CalendarDay.from(other)));
        waitUntil(() -> menu.getText().toString().equals("Paella\nFruta"));
        assertEquals("Menú del día " + day(other), title.getText().toString());

        tapDay(calendar, CalendarDay.from(empty));
        // The wait is on the title, because the empty day's menu text is a placeholder rather than
        // a stored menu.
        waitUntil(() -> title.getText().toString().endsWith(day(empty)));
        assertEquals("No hay menú para el día " + day(empty), menu.getText().toString());

        // A reply that comes after the screen was left is dropped.
        ShadowLog.clear();
        tapDay(calendar, CalendarDay.from(other));
        // Leaves the screen before the reply arrives, so the reply is handled after the fragment
        // is gone.
        home.getFragmentManager().popBackStackImmediate();
        waitUntil(() -> !ShadowLog.getLogsForTag("onResponse menu").isEmpty());
        // The late reply is logged but must not change the screen, so the home menu stays shown.
        assertTrue(fragment(home) instanceof MainFragment);
    }
}
