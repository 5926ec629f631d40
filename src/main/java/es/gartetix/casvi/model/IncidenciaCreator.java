/*
 * Android calls createFromParcel once per parceled Incidencia, so that constructor alone owns the
 * read order. newArray only allocates, leaving every slot null.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Incidencia that delegates to its Parcel constructor and sizes arrays.
 */
final class IncidenciaCreator implements Parcelable.Creator<Incidencia> {

    @Override
    public Incidencia createFromParcel(Parcel in){
        return new Incidencia(in);
    }

    @Override
    public Incidencia[] newArray(int size){
        return new Incidencia[size];
    }
}
