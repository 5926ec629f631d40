/*
 * Holds one library book lent to a child, read from a server JSON object with every value as a
 * string, and passes it between Android components as a Parcelable. The dates are kept as the
 * server sends them and are not parsed here. Both parcel methods keep the order id, titulo, autor,
 * fechaPrestamo, fechaDevolucion.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A library book lent to a child (QUERY_LIBROS). Keys: id, titulo, autor, fechaPrestamo,
 * fechaDevolucion.
 */
public class Libro implements Parcelable {

    private String id, titulo, autor, fechaPrestamo, fechaDevolucion;

    protected Libro(Parcel in) {
        id = in.readString();
        titulo = in.readString();
        autor = in.readString();
        fechaPrestamo = in.readString();
        fechaDevolucion = in.readString();
    }

    public static final Creator<Libro> CREATOR = new NoteCreator();

    /**
     * Every key is required, and a missing one throws JSONException. A JSON null is read as the
     * text "null", not as null.
     */
    public Libro(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        titulo = jsonObject.getString("titulo");
        autor = jsonObject.getString("autor");
        fechaPrestamo = jsonObject.getString("fechaPrestamo");
        fechaDevolucion = jsonObject.getString("fechaDevolucion");
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getAutor() {
        return autor;
    }

    public String getFechaPrestamo() {
        return fechaPrestamo;
    }

    public String getFechaDevolucion() {
        return fechaDevolucion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(titulo);
        parcel.writeString(autor);
        parcel.writeString(fechaPrestamo);
        parcel.writeString(fechaDevolucion);
    }
}
