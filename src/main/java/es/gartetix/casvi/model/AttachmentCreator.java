/*
 * Rebuilds Attachment objects from a Parcel through its Parcel constructor and allocates
 * Attachment arrays of the requested size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentCreator implements Parcelable.Creator<Attachment> {

  @Override
  public Attachment createFromParcel(Parcel source) {
    return new Attachment(source);
  }

  @Override
  public Attachment[] newArray(int size) {
    return new Attachment[size];
  }
}
