/* Stand-in for Google Play services maps: where the camera points. */
package com.google.android.gms.maps.model;

/**
 * Only the target here; the real class also carries zoom, tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
