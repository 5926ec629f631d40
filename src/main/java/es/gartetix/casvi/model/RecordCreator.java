/*
 * Rebuilds Destinatario instances from a Parcel through its Parcel constructor and allocates
 * Destinatario arrays of the requested size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordCreator implements Parcelable.Creator<Destinatario> {

  @Override
  public Destinatario createFromParcel(Parcel source) {
    return new Destinatario(source);
  }

  @Override
  public Destinatario[] newArray(int size) {
    return new Destinatario[size];
  }
}
