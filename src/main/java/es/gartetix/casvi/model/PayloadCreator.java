/*
 * Rebuilds NewsItem instances from a Parcel through its Parcel constructor and allocates NewsItem
 * arrays of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayloadCreator implements Parcelable.Creator<NewsItem> {

  @Override
  public NewsItem createFromParcel(Parcel source) {
    return new NewsItem(source);
  }

  @Override
  public NewsItem[] newArray(int size) {
    return new NewsItem[size];
  }
}
