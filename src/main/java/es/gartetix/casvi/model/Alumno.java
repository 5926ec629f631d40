/*
 * Holds one student record with its name in alumno, an esInfantil flag and six RD/WR flag pairs
 * (twelve flags). The record is built from a JSON object, from an Android Parcel, or from an id
 * alone. The JSON constructor reads every field by a fixed key. writeToParcel and the Parcel
 * constructor move the same fields in one fixed order, so the two must always change together.
 * toString yields alumno, so the object prints as that name.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Alumno implements Parcelable {
    private String id;
    private String alumno;
    /**
     * Every flag below stays false when the id-only constructor is used, since that constructor
     * sets nothing but id.
     */
    private boolean esInfantil;

    private boolean tutoriasRD;
    private boolean tutoriasWR;
    private boolean agendaRD;
    private boolean agendaWR;
    private boolean asistenciaRD;
    private boolean asistenciaWR;
    private boolean calificacionesRD;
    private boolean calificacionesWR;
    private boolean planformaRD;
    private boolean planformaWR;
    private boolean documentosRD;
    private boolean documentosWR;

    /**
     * getString and getBoolean throw JSONException when a key is absent or its value cannot be
     * read as that type, so one missing flag aborts the whole record.
     */
    public Alumno(JSONObject record) throws JSONException {
        id = record.getString("id");
        alumno = record.getString("alumno");
        esInfantil = record.getBoolean("esInfantil");
        tutoriasRD = record.getBoolean("tutoriasRD");
        tutoriasWR = record.getBoolean("tutoriasWR");
        agendaRD = record.getBoolean("agendaRD");
        agendaWR = record.getBoolean("agendaWR");
        asistenciaRD = record.getBoolean("asistenciaRD");
        asistenciaWR = record.getBoolean("asistenciaWR");
        calificacionesRD = record.getBoolean("calificacionesRD");
        calificacionesWR = record.getBoolean("calificacionesWR");
        planformaRD = record.getBoolean("planformaRD");
        planformaWR = record.getBoolean("planformaWR");
        documentosRD = record.getBoolean("documentosRD");
        documentosWR = record.getBoolean("documentosWR");
    }

    /**
     * Must read in exactly the order writeToParcel writes: two strings, then thirteen bytes.
     * Swapping two lines would silently hand one flag's value to another.
     */
    protected Alumno(Parcel in) {
        id = in.readString();
        alumno = in.readString();
        // Any non-zero byte counts as true; writeToParcel only emits 1 or 0.
        esInfantil = in.readByte() != 0;
        tutoriasRD = in.readByte() != 0;
        tutoriasWR = in.readByte() != 0;
        agendaRD = in.readByte() != 0;
        agendaWR = in.readByte() != 0;
        asistenciaRD = in.readByte() != 0;
        asistenciaWR = in.readByte() != 0;
        calificacionesRD = in.readByte() != 0;
        calificacionesWR = in.readByte() != 0;
        planformaRD = in.readByte() != 0;
        planformaWR = in.readByte() != 0;
        documentosRD = in.readByte() != 0;
        documentosWR = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this field by name when it recreates instances from a Parcel.
     */
    public static final Creator<Alumno> CREATOR = new AlumnoCreator();

    /**
     * Sets only id, so alumno stays null and every flag stays false. Of the flags, only agendaRD
     * can be changed afterwards, through its setter.
     */
    public Alumno(String idAlumno) {
        this.id = idAlumno;
    }

    public String getId() {
        return id;
    }

    public void setAgendaRD(boolean agendaRD) {
        this.agendaRD = agendaRD;
    }

    public String getAlumno() {
        return alumno;
    }

    public boolean isAgendaRD() {
        return agendaRD;
    }

    public boolean isAgendaWR() {
        return agendaWR;
    }

    public boolean isEsInfantil() {
        return esInfantil;
    }

    public boolean isPlanformaRD() {
        return planformaRD;
    }

    /**
     * Returns null for objects built with the id-only constructor.
     */
    @Override
    public String toString() {
        return alumno;
    }

    /**
     * 0 means no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the parcel layout that the protected constructor reads back; flags
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(alumno);
        // Each boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (esInfantil ? 1 : 0));
        dest.writeByte((byte) (tutoriasRD ? 1 : 0));
        dest.writeByte((byte) (tutoriasWR ? 1 : 0));
        dest.writeByte((byte) (agendaRD ? 1 : 0));
        dest.writeByte((byte) (agendaWR ? 1 : 0));
        dest.writeByte((byte) (asistenciaRD ? 1 : 0));
        dest.writeByte((byte) (asistenciaWR ? 1 : 0));
        dest.writeByte((byte) (calificacionesRD ? 1 : 0));
        dest.writeByte((byte) (calificacionesWR ? 1 : 0));
        dest.writeByte((byte) (planformaRD ? 1 : 0));
        dest.writeByte((byte) (planformaWR ? 1 : 0));
        dest.writeByte((byte) (documentosRD ? 1 : 0));
        dest.writeByte((byte) (documentosWR ? 1 : 0));
    }
}
