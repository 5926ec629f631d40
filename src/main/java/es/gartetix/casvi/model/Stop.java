/*
 * Holds a stop's id, name, time and coordinates, read from JSON or from a Parcel and written back
 * to a Parcel in the same field order.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Stop implements Parcelable{
    private String stopId,name, time;
    private Double latitude, longitude;

    protected Stop(Parcel in) {
        stopId = in.readString();
        name = in.readString();
        time = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<Stop> CREATOR = new StopCreator();

    /**
     * getDouble throws JSONException if latitud or longitud is missing or cannot be read as a
     * number.
     */
    public Stop(JSONObject jsonObject) throws JSONException {
        stopId = jsonObject.getString("id");
        name = jsonObject.getString("parada");
        time = jsonObject.getString("hora");
        latitude = jsonObject.getDouble("latitud");
        longitude = jsonObject.getDouble("longitud");

    }

    public String getStopId() {
        return stopId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string form is the stop name alone.
     */
    @Override
    public String toString(){
        return name;
    }
    /**
     * writeDouble unboxes the Double coordinates; this works because both constructors assign them
     * from getDouble or readDouble and so never leave them null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(stopId);
        parcel.writeString(name);
        parcel.writeString(time);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }
}
