/* Stand-in for Google Play services maps: a marker icon, here the drawable it was made from. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource of this icon. */
    public int getResourceId() {
        return resourceId;
    }
}
