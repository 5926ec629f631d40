/*
 * Rebuilds Stop objects from a Parcel through its Parcel constructor and allocates Stop arrays of
 * that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StopCreator implements Parcelable.Creator<Stop> {

    @Override
    public Stop createFromParcel(Parcel source) {
        return new Stop(source);
    }

    @Override
    public Stop[] newArray(int size) {
        return new Stop[size];
    }
}
