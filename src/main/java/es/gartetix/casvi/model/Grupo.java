/*
 * Holds idGrupo, idCurso, nombreGrupo and nombreCurso strings, filled from JSON, restored from a
 * Parcel, or left empty. No setters exist, so fields never change after construction.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Grupo implements Parcelable {
    private String idGrupo;
    private String idCurso;
    private String nombreGrupo;
    private String nombreCurso;
    /**
     * Reads the four strings in writeToParcel's order: idGrupo, idCurso, nombreGrupo, nombreCurso.
     */
    protected Grupo(Parcel in) {
        idGrupo = in.readString();
        idCurso = in.readString();
        nombreGrupo = in.readString();
        nombreCurso = in.readString();
    }

    public static final Creator<Grupo> CREATOR = new GrupoCreator();

    /**
     * Leaves all four fields null, and with no setters they stay null.
     */
    public Grupo(){}

    /**
     * JSON keys match the field names; each must be present or JSONException is thrown.
     */
    public Grupo(JSONObject record) throws JSONException {
        idGrupo = record.getString("idGrupo");
        idCurso = record.getString("idCurso");
        nombreGrupo = record.getString("nombreGrupo");
        nombreCurso = record.getString("nombreCurso");
    }

    public String getIdCurso() {
        return idCurso;
    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public String getNombreCurso() {
        return nombreCurso;
    }

    public String getNombreGrupo() {
        return nombreGrupo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Course name comes first: nombreCurso "1 ESO" and nombreGrupo "B" give "1 ESO B". On a
     * no-argument instance both are null and the result is "null null".
     */
    @Override
    public String toString() {
        return nombreCurso + " " + nombreGrupo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idGrupo);
        dest.writeString(idCurso);
        dest.writeString(nombreGrupo);
        dest.writeString(nombreCurso);
    }
}
