/*
 * createFromParcel leaves all decoding to Ubicacion's Parcel constructor, so that constructor
 * alone fixes the field order. newArray allocates an array whose slots are all null.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Ubicacion objects from parcels; exposed as Ubicacion.CREATOR.
 */
final class UbicacionCreator implements Parcelable.Creator<Ubicacion> {

  @Override
  public Ubicacion createFromParcel(Parcel source) {
    return new Ubicacion(source);
  }

  @Override
  public Ubicacion[] newArray(int size) {
    return new Ubicacion[size];
  }
}
