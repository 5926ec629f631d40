/*
 * Holds id, titulo and adjunto strings, created from JSON or restored from a Parcel; toString
 * returns titulo.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Documento implements Parcelable {
    private String id;
    private String titulo;
    private String adjunto;

    /**
     * Reads id, titulo and adjunto in the same order writeToParcel writes them.
     */
    protected Documento(Parcel in) {
        id = in.readString();
        titulo = in.readString();
        adjunto = in.readString();
    }

    public static final Creator<Documento> CREATOR = new DocumentoCreator();

    /**
     * Requires all three keys; getString throws JSONException on any absent one.
     */
    public Documento (JSONObject record) throws JSONException {
        id = record.getString("id");
        titulo = record.getString("titulo");
        adjunto = record.getString("adjunto");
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

    @Override
    public String toString() {
        return titulo;
    }

    /**
     * adjunto has no accessor here, yet it stays part of the parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(titulo);
        dest.writeString(adjunto);
    }
}
