/*
 * Rebuilds Seleccion objects from a Parcel through its protected constructor and allocates
 * Seleccion arrays of the requested size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SeleccionCreator implements Parcelable.Creator<Seleccion> {

    @Override
    public Seleccion createFromParcel(Parcel in){
        return new Seleccion(in);
    }

    @Override
    public Seleccion[] newArray(int size){
        return new Seleccion[size];
    }
}
