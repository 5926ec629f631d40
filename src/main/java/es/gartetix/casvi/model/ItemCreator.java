/*
 * Rebuilds Item instances from a Parcel through its Parcel constructor and allocates Item arrays
 * of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator implements Parcelable.Creator<Item> {

  @Override
  public Item createFromParcel(Parcel source) {
    return new Item(source);
  }

  @Override
  public Item[] newArray(int size) {
    return new Item[size];
  }
}
