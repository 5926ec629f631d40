/*
 * Creates Falta instances through its Parcel constructor and allocates Falta arrays of the given
 * size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ListItemCreator implements Parcelable.Creator<Falta> {

    @Override
    public Falta createFromParcel(Parcel in){
        return new Falta(in);
    }

    @Override
    public Falta[] newArray(int size){
        return new Falta[size];
    }
}
