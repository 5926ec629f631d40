/*
 * Holds one absence from a server JSON object, with every value kept as a string, and passes it
 * between Android components as a Parcelable. Both parcel methods keep the field order id, alumno,
 * fecha, hora, estado, justificacion.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An absence (QUERY_TODAS_FALTAS). Keys: id, alumno (the child id), fecha, hora, estado (null
 * while nobody has looked at it), justificacion (JSON null, read as "null", while not justified).
 */
public class Falta implements Parcelable {

    private String id, alumno, fecha, hora, estado, justificacion;

    /**
     * Mirrors writeToParcel field by field; a missing or extra read shifts every later field.
     */
    protected Falta(Parcel in) {
        id = in.readString();
        alumno = in.readString();
        fecha = in.readString();
        hora = in.readString();
        estado = in.readString();
        justificacion = in.readString();
    }

    public static final Creator<Falta> CREATOR = new ListItemCreator();

    public Falta(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        alumno = jsonObject.getString("alumno");
        fecha = jsonObject.getString("fecha");
        hora = jsonObject.getString("hora");
        // isNull is checked first because getString would turn a JSON null into text. This keeps
        // estado a real null, which writeString and readString carry through a parcel unchanged.
        estado = jsonObject.isNull("estado") ? null : jsonObject.getString("estado");
        justificacion = jsonObject.getString("justificacion");
    }

    public String getId() {
        return id;
    }

    public String getAlumno() {
        return alumno;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getEstado() {
        return estado;
    }

    public String getJustificacion() {
        return justificacion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(alumno);
        parcel.writeString(fecha);
        parcel.writeString(hora);
        parcel.writeString(estado);
        parcel.writeString(justificacion);
    }
}
