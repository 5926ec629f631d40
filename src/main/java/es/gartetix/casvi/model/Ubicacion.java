/*
 * Holds an id with a latitud and longitud pair, read from JSON as doubles or restored from a
 * Parcel; toString yields the id.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Ubicacion implements Parcelable {
    private String id;
    private Double latitud, longitud;

    /**
     * readDouble results are autoboxed into the Double fields, in the id, latitud, longitud order
     * that writeToParcel uses.
     */
    protected Ubicacion(Parcel in) {
        id = in.readString();
        latitud = in.readDouble();
        longitud = in.readDouble();
    }

    public static final Creator<Ubicacion> CREATOR = new UbicacionCreator();

    /**
     * A missing key, or a value that cannot be read as a number, throws JSONException.
     */
    public Ubicacion(JSONObject record) throws JSONException {
        id = record.getString("id");
        latitud = record.getDouble("latitud");
        longitud = record.getDouble("longitud");
    }

    public String getId() {
        return id;
    }

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return id;
    }

    /**
     * Writes the coordinates as primitive doubles after the id string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeDouble(latitud);
        dest.writeDouble(longitud);
    }
}
