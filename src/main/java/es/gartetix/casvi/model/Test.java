/*
 * Holds one test from a server JSON object and passes it between Android components as a
 * Parcelable. The subject comes from the capitalised key Asignatura, so an object with only a
 * lowercase key throws JSONException. Both parcel methods keep the order id, subject, title.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A test to take (QUERY_TEST). Keys as a Task's: id, Asignatura, titulo.
 */
public class Test implements Parcelable {

    private String id, subject, title;

    /**
     * Must read in the same order that writeToParcel writes.
     */
    protected Test(Parcel in) {
        id = in.readString();
        subject = in.readString();
        title = in.readString();
    }

    public static final Creator<Test> CREATOR = new TokenCreator();

    public Test(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        subject = jsonObject.getString("Asignatura");
        title = jsonObject.getString("titulo");
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(subject);
        parcel.writeString(title);
    }
}
