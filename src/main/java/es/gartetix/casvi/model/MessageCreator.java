/*
 * Rebuilds Message objects from a Parcel through its Parcel constructor and allocates Message
 * arrays of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageCreator implements Parcelable.Creator<Message> {

  @Override
  public Message createFromParcel(Parcel source) {
    return new Message(source);
  }

  @Override
  public Message[] newArray(int size) {
    return new Message[size];
  }
}
