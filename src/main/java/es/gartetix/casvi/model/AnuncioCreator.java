/*
 * Rebuilds Anuncio objects from a Parcel through its protected constructor and allocates Anuncio
 * arrays of any size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AnuncioCreator implements Parcelable.Creator<Anuncio> {

    @Override
    public Anuncio createFromParcel(Parcel in){
        return new Anuncio(in);
    }

    @Override
    public Anuncio[] newArray(int size){
        return new Anuncio[size];
    }
}
