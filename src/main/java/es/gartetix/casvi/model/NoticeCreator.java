/*
 * Rebuilds UserData instances from a Parcel through its Parcel constructor and allocates UserData
 * arrays of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NoticeCreator implements Parcelable.Creator<UserData> {

  @Override
  public UserData createFromParcel(Parcel source) {
    return new UserData(source);
  }

  @Override
  public UserData[] newArray(int size) {
    return new UserData[size];
  }
}
