/*
 * Test helpers that run the real app inside Robolectric against a stub intranet server. reset
 * clears both the server data and the app's static singletons; then launch, login and home walk
 * the activities in the order a user would. Activities are built by hand, so each step waits for
 * the intent the app itself started and builds the next activity from it. waitUntil is the one
 * polling loop: it runs the main looper, where Volley replies arrive, until a condition holds or
 * 30 seconds pass. The remaining helpers read the screen: grid tiles, list rows and visible texts.
 */
package es.gartetix.casvi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.android.volley.RequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import es.gartetix.casvi.network.RequestManager;
import intranet.IntranetServer;

/** Drives the app as its user would: from the launcher, against the stub intranet. */
public final class AppHarness {
    /**
     * Upper bound for waitUntil. Each pass also sleeps 10 ms, so there are at most about 3000
     * polls.
     */
    private static final long TIMEOUT_MS = 30000;

    private AppHarness() {
    }

    /**
     * Any failure to start the stub becomes an IllegalStateException, so statically imported
     * callers need no throws clause.
     */
    public static IntranetServer server() {
        try {
            return IntranetServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fresh stub data, and a device that has granted the app's permissions and has an id. */
    public static void reset() throws Exception {
        server().reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        // Each test has a new Application: the app's singletons must not keep the last one's
        // preferences and request queue. Cancelled requests are not delivered, so a late answer
        // can't reach the next test.
        RequestManager requests = (RequestManager) clear(RequestManager.class, "instance");
        // Null when the app has made no RequestManager since the last reset cleared the field.
        if (requests != null) {
            RequestQueue queue = (RequestQueue) field(RequestManager.class, "requestQueue").get(requests);
            queue.cancelAll(request -> true);
            // Stopping the queue ends its dispatcher threads, so they do not pile up across tests.
            queue.stop();
        }
        clear(AppPreferences.class, "instance");
        // The support library keeps the last shown Snackbar, and FileProvider the first test's folders.
        clear(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager");
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /** The app's request queue, which RequestManager holds. */
    public static RequestQueue requests() throws ReflectiveOperationException {
        // Goes through getInstance, so it sees the singleton that the current test's app uses.
        return (RequestQueue) field(RequestManager.class, "requestQueue").get(RequestManager.getInstance());
    }

    /**
     * setAccessible lets the harness read and write private fields. getDeclaredField finds only
     * fields declared on that exact class, not inherited ones.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Empties a static field, and gives what it held. */
    private static Object clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = field(type, name);
        // The value is read before the field is cleared, so reset can still shut down the old
        // queue.
        Object value = field.get(null);
        field.set(null, null);
        return value;
    }

    /** The launcher: the splash, then MainActivity, which asks the server for the version. */
    public static MainActivity launch() {
        // setup runs create, start and resume. Idling ten seconds of looper time covers the splash
        // delay, which StartTest shows is under two seconds.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The splash only records a start request; building MainActivity from that intent is what
        // actually shows it.
        return Robolectric.buildActivity(MainActivity.class, nextActivity(MainActivity.class)).setup().get();
    }

    /** From the launcher through the login form to the home grid. */
    public static MainLoggedActivity login(String user, String password) {
        MainActivity main = launch();
        // The login fields are not there as soon as MainActivity resumes. Waiting for them avoids
        // a null on setText.
        waitUntil(() -> main.findViewById(R.id.etUsuario) != null);
        ((EditText) main.findViewById(R.id.etUsuario)).setText(user);
        ((EditText) main.findViewById(R.id.etPass)).setText(password);
        main.findViewById(R.id.btnLogin).performClick();
        return home();
    }

    /** Waits for the app to open the home screen, then shows it until its grid has tiles. */
    public static MainLoggedActivity home() {
        // Waits for the app's own start of MainLoggedActivity, so a login that never starts it
        // fails here after the timeout.
        MainLoggedActivity home = Robolectric.buildActivity(MainLoggedActivity.class,
                nextActivity(MainLoggedActivity.class)).setup().get();
        waitUntil(() -> {
            RecyclerView grid = home.findViewById(R.id.recyclerViewMain);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        // The monitor's routes load beside the children, and may come after the home opens.
        waitUntil(() -> CasviApplication.getInstance().getRoutes() != null);
        return home;
    }

    /** Waits until the app starts an activity of that class, and gives its intent. */
    public static Intent nextActivity(Class<? extends Activity> type) {
        // A one-slot array, because a lambda can only change the contents of an effectively final
        // variable.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Discards started intents of other classes, and intents without a component, until it
            // finds a match or the queue is empty. Discarded intents are gone for later calls.
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(type.getName()))) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** The service the app has asked the system to start, of that class, as the system resolves it. */
    public static Intent startedService(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Pops started services in order until one resolves to that class; the others are
        // consumed. An empty queue fails at once rather than waiting.
        do {
            next = shadowOf(app).getNextStartedService();
            if (next == null) {
                throw new AssertionError("no start of " + type.getSimpleName());
            }
        } while (!type.getName().equals(app.getPackageManager().resolveService(next, 0).serviceInfo.name));
        return next;
    }

    /** Runs what the main looper has (Volley delivers there) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // The looper is idled first, so a reply already queued is handled before the condition
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                // The short sleep lets Volley's network threads finish a response and post it to
                // the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the first home tile with that title. */
    public static void tapTile(Activity home, String title) {
        tapTile(home, title, 0);
    }

    /** Taps the home tile with that title that comes after nth others of the same title. */
    public static void tapTile(Activity home, String title, int nth) {
        RecyclerView grid = home.findViewById(R.id.recyclerViewMain);
        int seen = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = tile(grid, i);
            TextView text = tile == null ? null : tile.findViewById(R.id.textMainItem);
            // seen++ == nth compares before counting. With nth 1, the first match tests 0 == 1 and
            // moves seen to 1; the second tests 1 == 1 and is tapped. Views without that title
            // never count.
            if (text != null && title.contentEquals(text.getText()) && seen++ == nth) {
                tile.performClick();
                // Runs the click's posted work, then commits any fragment transaction it queued,
                // so fragment(home) sees the new screen at once.
                shadowOf(Looper.getMainLooper()).idle();
                home.getFragmentManager().executePendingTransactions();
                return;
            }
        }
        throw new AssertionError("No tile " + title);
    }

    /** The texts of each row and tile of the home grid, in order. */
    public static List<String> tiles(Activity home) {
        RecyclerView grid = home.findViewById(R.id.recyclerViewMain);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = tile(grid, i);
            // A position that gives no view still adds an empty string, so the list indexes match
            // adapter positions.
            tiles.add(tile == null ? "" : String.join(" ", texts(tile)));
        }
        return tiles;
    }

    /** The grid's view at that position, scrolled into a laid out grid. */
    private static View tile(RecyclerView grid, int position) {
        // Scrolling only records the target; the layout pass that follows binds the holder for
        // that position.
        grid.scrollToPosition(position);
        layOut(grid);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Lays the view out on a 1080 x 1920 screen, so that its lists make their rows. */
    public static void layOut(View view) {
        // EXACTLY specs force the full size whatever the layout params ask, so the result does not
        // depend on the test device's screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of each row that the list's adapter makes, joined by the separator. */
    public static List<String> rows(ListView list, String separator) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the convert view makes the adapter build a new row for each
            // position, with no recycled views. This works even for a list that was never laid
            // out.
            rows.add(String.join(separator, texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** The screen in the home activity's frame. */
    public static Fragment fragment(Activity home) {
        // Commits queued transactions first; otherwise a screen that was just replaced would still
        // be the one returned.
        home.getFragmentManager().executePendingTransactions();
        return home.getFragmentManager().findFragmentById(R.id.content_frame_main);
    }

    /** Every text that the view and its children show. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Visibility is checked only on each text view itself, not on its parents. Non-text views
        // add nothing but are still walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Whether the activity's window shows that text somewhere in a text view. */
    public static boolean shows(Activity activity, String text) {
        // Substring match over every visible text in the activity's window. Dialogs have their own
        // window and are not searched.
        for (String shown : texts(activity.getWindow().getDecorView())) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
