/*
 * Holds one tutoring meeting read from a server JSON object and carries it between Android
 * components as a Parcelable. The JSON constructor fills the fields from named keys. The Parcel
 * constructor and writeToParcel must move them in the same order: id, hour, date, tutor, comment.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One of a child's tutoring meetings (QUERY_TUTORIAS_ALUMNO). Keys: id (int), fecha, hora (the
 * class period, int), tutor, comentario.
 */
public class Document implements Parcelable {

    private int id, hour;
    private String date, tutor, comment;

    /**
     * Reads in the order writeToParcel writes. Reordering only one side would put the date into
     * tutor, and so on down the list.
     */
    protected Document(Parcel in) {
        id = in.readInt();
        hour = in.readInt();
        date = in.readString();
        tutor = in.readString();
        comment = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild parceled instances.
     */
    public static final Creator<Document> CREATOR = new DocumentCreator();

    public Document(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getInt("id");
        date = jsonObject.getString("fecha");
        hour = jsonObject.getInt("hora");
        tutor = jsonObject.getString("tutor");
        comment = jsonObject.getString("comentario");
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public String getTutor() {
        return tutor;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(hour);
        parcel.writeString(date);
        parcel.writeString(tutor);
        parcel.writeString(comment);
    }
}
