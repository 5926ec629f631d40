/*
 * Creates Libro instances through its Parcel constructor and allocates Libro arrays of the given
 * size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NoteCreator implements Parcelable.Creator<Libro> {

    @Override
    public Libro createFromParcel(Parcel in){
        return new Libro(in);
    }

    @Override
    public Libro[] newArray(int size){
        return new Libro[size];
    }
}
