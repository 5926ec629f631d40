/*
 * Holds an id and titulo pair, read from JSON or restored from a Parcel. writeToParcel and the
 * Parcel constructor share one order.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Asignatura implements Parcelable {
    private String id;
    private String titulo;

    protected Asignatura(Parcel in) {
        id = in.readString();
        titulo = in.readString();
    }

    public static final Creator<Asignatura> CREATOR = new AsignaturaCreator();

    /**
     * Both keys are required; a missing one throws JSONException.
     */
    public Asignatura(JSONObject record) throws JSONException {
        id = record.getString("id");
        titulo = record.getString("titulo");
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id then titulo, the order the protected constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(titulo);
    }
}
