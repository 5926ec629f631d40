/*
 * Creates Comunicado instances through its Parcel constructor and allocates Comunicado arrays of
 * the given size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator2 implements Parcelable.Creator<Comunicado> {

    @Override
    public Comunicado createFromParcel(Parcel in){
        return new Comunicado(in);
    }

    @Override
    public Comunicado[] newArray(int size){
        return new Comunicado[size];
    }
}
