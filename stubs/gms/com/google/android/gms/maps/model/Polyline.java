/* Stand-in for Google Play services maps: a line on the map. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        // The options' live list here; the real call returns a snapshot.
        return options.getPoints();
    }
}
