/*
 * Holds four strings (id, titulo, adjunto, fecha), filled from a JSON object or restored from a
 * Parcel. The Parcel constructor and writeToParcel share one field order.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Anuncio implements Parcelable {
    private String id;
    private String titulo;
    private String adjunto;
    private String fecha;

    /**
     * Reads the four strings in the order writeToParcel writes them; reordering either side swaps
     * values between fields.
     */
    protected Anuncio(Parcel in) {
        id = in.readString();
        titulo = in.readString();
        adjunto = in.readString();
        fecha = in.readString();
    }

    public static final Creator<Anuncio> CREATOR = new AnuncioCreator();

    /**
     * Every key is required: getString throws JSONException when one is missing.
     */
    public Anuncio(JSONObject record) throws JSONException {
        id = record.getString("id");
        titulo = record.getString("titulo");
        adjunto = record.getString("adjunto");
        fecha = record.getString("fecha");
    }

    public String getFecha() {
        return fecha;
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
     * Displays the object as its titulo.
     */
    @Override
    public String toString() {
        return titulo;
    }

    /**
     * adjunto has no getter in this class but is still carried through the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(titulo);
        dest.writeString(adjunto);
        dest.writeString(fecha);
    }
}
