/*
 * Rebuilds Test instances from a Parcel through its Parcel constructor and allocates Test arrays
 * of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TokenCreator implements Parcelable.Creator<Test> {

  @Override
  public Test createFromParcel(Parcel source) {
    return new Test(source);
  }

  @Override
  public Test[] newArray(int size) {
    return new Test[size];
  }
}
