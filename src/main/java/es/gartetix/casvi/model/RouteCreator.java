/*
 * Rebuilds Route objects from a Parcel through its Parcel constructor and allocates Route arrays
 * of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteCreator implements Parcelable.Creator<Route> {

    @Override
    public Route createFromParcel(Parcel source) {
        return new Route(source);
    }

    @Override
    public Route[] newArray(int size) {
        return new Route[size];
    }
}
