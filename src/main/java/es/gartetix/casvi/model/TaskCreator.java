/*
 * Rebuilds Task objects from a Parcel through its Parcel constructor and allocates Task arrays of
 * that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TaskCreator implements Parcelable.Creator<Task> {

  @Override
  public Task createFromParcel(Parcel source) {
    return new Task(source);
  }

  @Override
  public Task[] newArray(int size) {
    return new Task[size];
  }
}
