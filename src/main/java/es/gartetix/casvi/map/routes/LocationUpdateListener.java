package es.gartetix.casvi.map.routes;

import android.location.Location;
import android.location.LocationListener;

/**
 * Platform location listener for LocationMonitorFragment; each fix goes to the fragment.
 */
class LocationUpdateListener implements LocationListener {
    final LocationMonitorFragment fragment;

    LocationUpdateListener(LocationMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(Location location) {
        fragment.onLocationChanged(location);
    }
}
