/*
 * Carries one location fix to the main thread, where onLocationChanged posts it.
 */
package es.gartetix.casvi.map.routes;

import android.location.Location;

class LocationPostRunnable implements Runnable {
    final LocationMonitorFragment locationFragment;
    final Location location;

    LocationPostRunnable(LocationMonitorFragment fragment, Location location) {
        this.locationFragment = fragment;
        this.location = location;
    }

    @Override
    public void run() {
        // Order on each fix: the handler first, then a marker on the map, then a POST of the route
        // id with the coordinates as Double.toString decimals.
        locationFragment.handleLocation(location);
        locationFragment.addLocationMarker(location);
        locationFragment.saveMarker(locationFragment.routeId, Double.toString(location.getLatitude()), Double.toString(location.getLongitude()));
    }
}
