/*
 * Rebuilds Profesor instances from a Parcel through its Parcel constructor and allocates Profesor
 * arrays of that size.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EnvelopeCreator implements Parcelable.Creator<Profesor> {

	@Override
	public Profesor createFromParcel(Parcel source) {
		return new Profesor(source);
	}

	@Override
	public Profesor[] newArray(int size) {
		return new Profesor[size];
	}
}
