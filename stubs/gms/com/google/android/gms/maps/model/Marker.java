/* Stand-in for Google Play services maps: a marker on the map. */
package com.google.android.gms.maps.model;

public final class Marker {
    /**
     * The options stay shared, so later changes to them change this marker.
     */
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** Stand-in only: the icon it was given, or null for the default marker. */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
