/*
 * Rebuilds Appointment objects from a Parcel through its Parcel constructor and allocates
 * Appointment arrays of the requested size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AppointmentCreator implements Parcelable.Creator<Appointment> {

  @Override
  public Appointment createFromParcel(Parcel source) {
    return new Appointment(source);
  }

  @Override
  public Appointment[] newArray(int size) {
    return new Appointment[size];
  }
}
