/*
 * Rebuilds Grupo objects from a Parcel through its protected constructor and allocates Grupo
 * arrays of any size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GrupoCreator implements Parcelable.Creator<Grupo> {

    @Override
    public Grupo createFromParcel(Parcel in){
        return new Grupo(in);
    }

    @Override
    public Grupo[] newArray(int size){
        return new Grupo[size];
    }
}
