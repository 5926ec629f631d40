/*
 * Rebuilds Documento objects from a Parcel through its protected constructor and allocates
 * Documento arrays of the requested size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DocumentoCreator implements Parcelable.Creator<Documento> {

    @Override
    public Documento createFromParcel(Parcel in){
        return new Documento(in);
    }

    @Override
    public Documento[] newArray(int size){
        return new Documento[size];
    }
}
