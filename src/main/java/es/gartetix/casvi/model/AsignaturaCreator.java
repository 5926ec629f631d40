/*
 * Rebuilds Asignatura objects from a Parcel through its protected constructor and allocates
 * Asignatura arrays of the requested size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AsignaturaCreator implements Parcelable.Creator<Asignatura> {

    @Override
    public Asignatura createFromParcel(Parcel in){
        return new Asignatura(in);
    }

    @Override
    public Asignatura[] newArray(int size){
        return new Asignatura[size];
    }
}
