/*
 * Rebuilds Alumno objects from a Parcel through its protected constructor and allocates Alumno
 * arrays of any size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlumnoCreator implements Parcelable.Creator<Alumno> {

    @Override
    public Alumno createFromParcel(Parcel in){
        return new Alumno(in);
    }

    @Override
    public Alumno[] newArray(int size){
        return new Alumno[size];
    }
}
