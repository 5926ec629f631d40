/*
 * Holds a tipo, id, nombre and detalle record, filled from one of three JSON shapes chosen by an
 * origen string, or built directly from three strings. Each origen maps different keys onto nombre
 * and detalle. The Parcel constructor and writeToParcel carry all four fields in one order.
 */
package es.gartetix.casvi.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

public class Seleccion implements Parcelable {
    private String tipo;
    private String id;
    private String nombre;
    private String detalle;

    protected Seleccion(Parcel in) {
        tipo = in.readString();
        id = in.readString();
        nombre = in.readString();
        detalle = in.readString();
    }

    public static final Creator<Seleccion> CREATOR = new SeleccionCreator();

    /**
     * Fixes id at "0", the same value the asignaturas and alumnos branches use.
     */
    public Seleccion(String tipo, String nombre, String detalle){
        this.id = "0";
        this.tipo = tipo;
        this.nombre = nombre;
        this.detalle = detalle;
    }

    /**
     * origen picks which keys are read and is also stored as tipo. An origen other than the three
     * cases sets nothing, leaving all four fields null.
     */
    public Seleccion(JSONObject record, String origen) throws JSONException {
        switch (origen){
            // Only this branch reads a real id; detalle stays null.
            case "documentos":
                tipo = origen;
                id = record.getString("id");
                nombre = record.getString("titulo");
                break;
            case "asignaturas":
                tipo = origen;
                id = "0";
                nombre = record.getString("nombre");
                String profesores = record.getString("profesor");
                // Html.fromHtml turns the HTML in profesor into a Spanned and String.valueOf keeps
                // only its text, so "<b>Ana</b>" becomes "Ana". API 24 and later use the flags
                // overload.
                detalle = String.valueOf((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(profesores, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(profesores));
                break;
            case "alumnos":
                tipo = origen;
                id = "0";
                nombre = record.getString("nombre");
                detalle = record.getString("numLista");
                break;
        }
    }

    public String getDetalle() {
        return detalle;
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTipo() {
        return tipo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tipo);
        dest.writeString(id);
        dest.writeString(nombre);
        dest.writeString(detalle);
    }
}
