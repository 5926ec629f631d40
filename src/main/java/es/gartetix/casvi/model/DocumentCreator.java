/*
 * Rebuilds Document instances from a Parcel through its Parcel constructor and allocates Document
 * arrays of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DocumentCreator implements Parcelable.Creator<Document> {

  @Override
  public Document createFromParcel(Parcel source) {
    return new Document(source);
  }

  @Override
  public Document[] newArray(int size) {
    return new Document[size];
  }
}
