/*
 * Exercises the bus-route screens against seeded stops and bus positions. On the family side, a
 * child's morning route is opened from the Rutas tile and the test checks the stop markers, the
 * camera and the trail of polylines that grows as new positions are added. On the monitor side, a
 * route and shift are picked from a list, location sharing is toggled, and simulated GPS fixes
 * must become a map marker and a posted position row. Each test stores the logged-in activity in
 * home so tearDown can remove the current fragment. Seeded positions carry today's date so they
 * match the date the screen queries.
 */
package es.gartetix.casvi.map.routes;

import static es.gartetix.casvi.AppHarness.fragment;
import static es.gartetix.casvi.AppHarness.login;
import static es.gartetix.casvi.AppHarness.server;
import static es.gartetix.casvi.AppHarness.tapTile;
import static es.gartetix.casvi.AppHarness.texts;
import static es.gartetix.casvi.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import es.gartetix.casvi.AppHarness;
import es.gartetix.casvi.MainLoggedActivity;
import es.gartetix.casvi.R;

/** Bus routes: a child's stops and the bus trail for the parent; the monitor's route and shared location. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /**
     * ISO date such as 2024-05-01 from LocalDate.toString, used both when seeding positions and
     * when looking them up.
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Set by each test's login; it stays null if a test fails before logging in, which tearDown
     * checks.
     */
    private MainLoggedActivity home;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    /** Closes the screen, which stops the map's refresh timer and the location updates. */
    @After
    public void tearDown() {
        Fragment screen = home == null ? null : fragment(home);
        if (screen != null) {
            // commitNow makes the removal happen before the method returns rather than on a later
            // looper pass.
            home.getFragmentManager().beginTransaction().remove(screen).commitNow();
        }
    }

    private GoogleMap map() {
        // getMapAsync reports the map through a callback, so it is captured in an array and
        // awaited.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) home.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static List<String> titles(List<Marker> markers) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static void busAt(double latitude, double longitude) throws Exception {
        // Every seeded position belongs to route 1, shift M, on today's date.
        server().data().add("posiciones", new JSONObject().put("ruta", "1").put("turno", "M").put("dia", TODAY)
                .put("latitud", latitude).put("longitud", longitude));
    }

    /** Opens the nth child's route for the morning. */
    private GoogleMap morningRoute(int child) {
        home = login("familia", "1234");
        tapTile(home, "Rutas", child);
        // The positive button of the shift dialog picks the morning; HomeGridTest shows that the
        // negative one gives Tarde.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's posted work, then executePendingTransactions
        // commits the fragment switch so the MapView exists before map() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        home.getFragmentManager().executePendingTransactions();
        return map();
    }

    @Test
    public void parentSeesTheChildsStopsAndFollowsTheBus() throws Exception {
        busAt(40.3580, -3.9030);
        busAt(40.3590, -3.9060);
        GoogleMap map = morningRoute(0);
        // Three markers means the stops are drawn; bus positions come later.
        waitUntil(() -> map.getMarkers().size() == 3);
        assertEquals(Arrays.asList("Plaza Mayor", "Avenida del Castillo", "Colegio"), titles(map.getMarkers()));
        // Only the middle stop carries the marcador icon, and the first has no custom icon.
        assertEquals(R.drawable.marcador, map.getMarkers().get(1).getIcon().getResourceId());
        assertNull(map.getMarkers().get(0).getIcon());
        assertEquals(new LatLng(40.3571, -3.9005), map.getCameraPosition().target);

        // Five markers are the three stops plus one for each of the two seeded bus positions: 3 +
        // 2 = 5.
        waitUntil(() -> map.getMarkers().size() == 5);
        assertEquals(R.drawable.noti_bolx6, map.getMarkers().get(4).getIcon().getResourceId());
        // The first polyline joins the two positions seeded before the screen opened.
        assertEquals(Arrays.asList(new LatLng(40.3580, -3.9030), new LatLng(40.3590, -3.9060)),
                map.getPolylines().get(0).getPoints());
        // Added while the screen stays open, so it is picked up by the refresh rather than by
        // reopening.
        busAt(40.3600, -3.9090);
        waitUntil(() -> map.getMarkers().size() == 6);
        // A new position adds a separate two-point polyline from the previous last point instead
        // of extending the first one.
        assertEquals(2, map.getPolylines().size());
        assertEquals(Arrays.asList(new LatLng(40.3590, -3.9060), new LatLng(40.3600, -3.9090)),
                map.getPolylines().get(1).getPoints());
    }

    @Test
    public void theTrailMovesAgainAfterAPauseAndResume() throws Exception {
        busAt(40.3580, -3.9030);
        GoogleMap map = morningRoute(0);
        // Four markers: three stops plus the single seeded position.
        waitUntil(() -> map.getMarkers().size() == 4);
        // The screen goes off and on again.
        ReflectionHelpers.callInstanceMethod(home, "performPause");
        // The parameter list must match the framework's performResume signature, or the reflective
        // call fails.
        ReflectionHelpers.callInstanceMethod(home, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        busAt(40.3590, -3.9060);
        // The fifth marker shows that the refresh started again after the resume.
        waitUntil(() -> map.getMarkers().size() == 5);
        assertFalse(ShadowToast.showedToast("No se puede obtener la ruta"));
        // A result that comes back to the screen starts the location updates.
        fragment(home).onActivityResult(0, Activity.RESULT_OK, null);
    }

    @Test
    public void routeWithoutCoordinatesShowsTheNotice() {
        // Index 1 picks the child whose morning route has no stop coordinates.
        GoogleMap map = morningRoute(1);
        waitUntil(() -> map.getCameraPosition() != null);
        assertEquals("No existe ruta con la selección actual",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no stops, the camera falls back to a fixed default target and no markers are added.
        assertEquals(new LatLng(40.4167, -3.70325), map.getCameraPosition().target);
        assertEquals(0, map.getMarkers().size());
    }

    /** The monitor picks Ruta 1 for the morning and waits for its stops. */
    private GoogleMap monitorMorningRoute() {
        home = login("monitor", "1234");
        tapTile(home, "Rutas Monitor");
        ListView routes = home.findViewById(R.id.lvRutas);
        // Row views are taken straight from the adapter, so both route names are read without
        // laying out the list.
        assertEquals("Ruta 1 | Ruta 2", String.join(" | ", texts(routes.getAdapter().getView(0, null, routes)))
                + " | " + String.join(" | ", texts(routes.getAdapter().getView(1, null, routes))));
        // Position 0 and id 1 pick the first route, Ruta 1.
        routes.performItemClick(null, 0, 1);
        AlertDialog shift = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Seleccionar horario", shadowOf(shift).getTitle().toString());
        shift.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getFragmentManager().executePendingTransactions();
        // The action bar title joins the route name and the chosen shift.
        assertEquals("Ruta 1 - Mañana", home.getSupportActionBar().getTitle().toString());
        GoogleMap map = map();
        waitUntil(() -> map.getMarkers().size() == 3);
        return map;
    }

    private static Location fix(double latitude, double longitude) {
        // A GPS fix with a small accuracy and the current time as its timestamp.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void monitorSharesTheBusPositionWhileSwitchedOn() throws Exception {
        GoogleMap map = monitorMorningRoute();
        assertEquals(Arrays.asList("Plaza Mayor", "Avenida del Castillo", "Colegio"), titles(map.getMarkers()));
        assertEquals(new LatLng(40.3571, -3.9005), map.getCameraPosition().target);

        LocationManager locations = home.getSystemService(LocationManager.class);
        ToggleButton sharing = home.findViewById(R.id.btnActualizar);
        sharing.performClick();
        // Each poll feeds one more fix until the fourth marker appears; the size check comes
        // first, so it stops calling simulate once the marker exists.
        waitUntil(() -> map.getMarkers().size() == 4 || simulate(locations, fix(40.3585, -3.9050)));
        assertEquals(new LatLng(40.3585, -3.9050), map.getMarkers().get(3).getPosition());
        // The upload is asynchronous, so the test waits for exactly one row dated today.
        waitUntil(() -> server().data().rows("posiciones", "dia", TODAY).size() == 1);
        JSONObject posted = server().data().rows("posiciones", "dia", TODAY).get(0);
        // The JSON holds doubles, so -3.9050 concatenates as -3.905.
        assertEquals("1 M 40.3585 -3.905", posted.get("ruta") + " " + posted.get("turno") + " "
                + posted.get("latitud") + " " + posted.get("longitud"));

        // The second click turns sharing off.
        sharing.performClick();
        shadowOf(locations).simulateLocation(fix(40.3595, -3.9080));
        shadowOf(Looper.getMainLooper()).idle();
        // After switching off, the new fix adds no marker and posts nothing, so the counts stay at
        // 4 and 1.
        assertEquals(4, map.getMarkers().size());
        assertEquals(1, server().data().rows("posiciones", "dia", TODAY).size());
    }

    /**
     * Always returns false, so it can run as a side effect inside a waitUntil condition without
     * ending the wait.
     */
    private static boolean simulate(LocationManager locations, Location location) {
        shadowOf(locations).simulateLocation(location);
        return false;
    }

    @Test
    public void monitorsShiftWithoutStopsShowsTheNotice() {
        // Ruta 1 runs in the morning only.
        server().data().table("paradas").removeIf(stop -> stop.optString("ruta").equals("1") && stop.optString("turno").equals("T"));
        home = login("monitor", "1234");
        tapTile(home, "Rutas Monitor");
        ((ListView) home.findViewById(R.id.lvRutas)).performItemClick(null, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getFragmentManager().executePendingTransactions();
        GoogleMap map = map();
        // The camera is awaited as a sign that the map has finished its load before the notice is
        // checked.
        waitUntil(() -> map.getCameraPosition() != null);
        assertEquals("No hay coordenadas para las paradas de esta ruta",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void monitorGoesBackBeforePlayServicesConnects() {
        home = login("monitor", "1234");
        tapTile(home, "Rutas Monitor");
        ((ListView) home.findViewById(R.id.lvRutas)).performItemClick(null, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runOneTask, not idle, so the loop stops as soon as the monitor fragment is current and
        // leaves later queued work undone.
        while (!(fragment(home) instanceof LocationMonitorFragment)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Back, while Play services is still connecting.
        home.getFragmentManager().popBackStackImmediate();
        // Going back returns to the route list.
        assertEquals(RouteListFragment.class, fragment(home).getClass());
    }

    @Test
    public void withGpsOffSharingWaitsForTheLocationSettings() {
        GoogleMap map = monitorMorningRoute();
        LocationManager locations = home.getSystemService(LocationManager.class);
        // GPS is disabled before sharing is switched on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ((ToggleButton) home.findViewById(R.id.btnActualizar)).performClick();
        // Settings are started for a result; peek leaves the intent in place for the get call
        // below.
        waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // While the screen waits for the settings result, fixes add no marker and the count stays
        // at 3.
        shadowOf(locations).simulateLocation(fix(40.3585, -3.9050));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, map.getMarkers().size());

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning RESULT_OK after re-enabling GPS lets the wait feed fixes until the bus marker
        // appears.
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        waitUntil(() -> map.getMarkers().size() == 4 || simulate(locations, fix(40.3595, -3.9080)));
    }
}
