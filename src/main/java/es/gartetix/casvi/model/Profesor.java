/*
 * Holds one teacher from a server JSON object and passes it between Android components as a
 * Parcelable, in the order id, name, firstSurname, secondSurname.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A teacher one can ask for tutoring (QUERY_PROFESORES). Keys: id, nombre, apellido1, apellido2.
 * The empty one heads the spinner.
 */
public class Profesor implements Parcelable {

    private String id, name, firstSurname, secondSurname;

    protected Profesor(Parcel in) {
        id = in.readString();
        name = in.readString();
        firstSurname = in.readString();
        secondSurname = in.readString();
    }

    public static final Creator<Profesor> CREATOR = new EnvelopeCreator();

    /**
     * Leaves every field null. writeToParcel writes those nulls and the Parcel constructor reads
     * them back as null, so this entry survives a parcel round trip.
     */
    public Profesor() {
    }

    /**
     * Both surnames are required keys, and a missing one throws JSONException.
     */
    public Profesor(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        name = jsonObject.getString("nombre");
        firstSurname = jsonObject.getString("apellido1");
        secondSurname = jsonObject.getString("apellido2");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstSurname() {
        return firstSurname;
    }

    public String getSecondSurname() {
        return secondSurname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(firstSurname);
        parcel.writeString(secondSurname);
    }
}
