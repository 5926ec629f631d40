/*
 * Holds one record of 35 fields, strings and boolean flags. It can be filled from either of two
 * JSON layouts, assembled empty through the no-argument constructor and setters, or restored from
 * a Parcel. The full JSON constructor reads every field except alumno. The two-argument one reads
 * only eleven keys, including alumno, and leaves the rest null or false. writeToParcel and the
 * Parcel constructor move all 35 fields in one shared order, so a field added to one must be added
 * to the other at the same position.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Incidencia implements Parcelable {

    /**
     * Values are stored as the JSON record gives them; fecha and hora stay text and are never
     * parsed here.
     */
    private String id;
    private String tipo;
    private String fecha;
    private String alumno;
    private String hora;
    private String texto;

    /**
     * idGrupo is read only by the full JSON constructor and has no getter, but it still travels
     * through the parcel.
     */
    private String idAlumno;
    private String idGrupo;
    private String idUsuario;

    /**
     * incidenciaAceptada and incidenciaComentario are read by both JSON constructors;
     * idUsuarioAcepta and fechaAcepta only by the full one.
     */
    private boolean dePadre;
    private boolean deCentro;
    private boolean esIncidencia;
    private boolean incidenciaAceptada;
    private String incidenciaComentario;
    private String idUsuarioAcepta;
    private String fechaAcepta;

    /**
     * Medicine fields also have setters, so a record built with the no-argument constructor can
     * carry them without any JSON.
     */
    private boolean astringente;
    private boolean laxante;
    private boolean medicacion;
    private String medicinaNombre;
    private String medicinaPara;
    private String medicinaDosis;
    private String medicinaHorario;
    private boolean medicinaNevera;
    private String observaciones;

    /**
     * Seven free-text strings, read only by the full JSON constructor; each has a getter, none has
     * a setter.
     */
    private String desayuno;
    private String almuerzo;
    private String merienda;
    private String manana;
    private String mediodia;
    private String tarde;
    private String descanso;

    /**
     * color holds the raw string from the JSON record; nothing here parses it.
     */
    private String necesita;
    private boolean esInfantil;
    private String color;

    /**
     * Starts with every string null and every flag false; fields are then filled through setters
     * such as setFecha, setIdAlumno and setDePadre.
     */
    public Incidencia(){}

    /**
     * Reads in the exact order writeToParcel writes: nine strings, four bytes, three strings,
     * three bytes, four strings, a byte, nine strings, a byte, then color. Any mismatch shifts
     * every later field.
     */
    protected Incidencia(Parcel in) {
        id = in.readString();
        tipo = in.readString();
        fecha = in.readString();
        alumno = in.readString();
        hora = in.readString();
        texto = in.readString();
        idAlumno = in.readString();
        idGrupo = in.readString();
        idUsuario = in.readString();
        // A non-zero byte means true, matching the 1/0 encoding in writeToParcel.
        dePadre = in.readByte() != 0;
        deCentro = in.readByte() != 0;
        esIncidencia = in.readByte() != 0;
        incidenciaAceptada = in.readByte() != 0;
        incidenciaComentario = in.readString();
        idUsuarioAcepta = in.readString();
        fechaAcepta = in.readString();
        astringente = in.readByte() != 0;
        laxante = in.readByte() != 0;
        medicacion = in.readByte() != 0;
        medicinaNombre = in.readString();
        medicinaPara = in.readString();
        medicinaDosis = in.readString();
        medicinaHorario = in.readString();
        medicinaNevera = in.readByte() != 0;
        observaciones = in.readString();
        desayuno = in.readString();
        almuerzo = in.readString();
        merienda = in.readString();
        manana = in.readString();
        mediodia = in.readString();
        tarde = in.readString();
        descanso = in.readString();
        necesita = in.readString();
        esInfantil = in.readByte() != 0;
        color = in.readString();
    }

    /**
     * The framework looks up this field by name to recreate instances from a Parcel.
     */
    public static final Creator<Incidencia> CREATOR = new IncidenciaCreator();

    /**
     * Reads the full layout. Each of its 34 keys is required, so a record missing any of them
     * throws JSONException and no object is produced.
     */
    public Incidencia(JSONObject record) throws JSONException {
        id = record.getString("id");
        // Keys differ from field names in case and spelling (idtipo, idalumno, IncidenciaAceptada,
        // IncidenciaComen, idUsuAcepta, astrigente), so renaming a field does not change the key
        // it is read from.
        tipo = record.getString("idtipo");
        fecha = record.getString("fecha");
        hora = record.getString("hora");
        texto = record.getString("texto");

        idAlumno = record.getString("idalumno");
        idGrupo = record.getString("idgrupo");
        idUsuario = record.getString("idusuario");

        dePadre = record.getBoolean("dePadre");
        deCentro = record.getBoolean("deCentro");
        esIncidencia = record.getBoolean("esIncidencia");
        incidenciaAceptada = record.getBoolean("IncidenciaAceptada");
        incidenciaComentario = record.getString("IncidenciaComen");
        idUsuarioAcepta = record.getString("idUsuAcepta");
        fechaAcepta = record.getString("fechaAcepta");

        astringente = record.getBoolean("astrigente");
        laxante = record.getBoolean("laxante");
        medicacion = record.getBoolean("medicacion");
        medicinaNombre = record.getString("medicinaNombre");
        medicinaPara = record.getString("medicinaPara");
        medicinaDosis = record.getString("medicinaDosis");
        medicinaHorario = record.getString("medicinaHorario");
        medicinaNevera = record.getBoolean("medicinaNevera");
        observaciones = record.getString("observaciones");

        desayuno = record.getString("desayuno");
        almuerzo = record.getString("almuerzo");
        merienda = record.getString("merienda");
        manana = record.getString("manana");
        mediodia = record.getString("mediodia");
        tarde = record.getString("tarde");
        descanso = record.getString("descanso");

        necesita = record.getString("necesita");
        esInfantil = record.getBoolean("esInfantil");
        color = record.getString("color");
    }

    /**
     * Reads the short layout of eleven keys. The String argument is never read; it only selects
     * this overload over the one-argument constructor. Other fields stay null or false, so getters
     * such as getDesayuno and isEsInfantil return null or false for these records.
     */
    public Incidencia(JSONObject record, String unused) throws JSONException {
        id = record.getString("id");
        hora = record.getString("hora");
        fecha = record.getString("fecha");
        // alumno is read only in this layout and has no getter; the full layout leaves it null,
        // but both carry it through the parcel.
        alumno = record.getString("alumno");
        texto = record.getString("texto");
        // Key "usuario" fills idUsuario here, whereas the full layout reads "idusuario".
        idUsuario = record.getString("usuario");
        incidenciaAceptada = record.getBoolean("IncidenciaAceptada");
        incidenciaComentario = record.getString("IncidenciaComen");
        deCentro = record.getBoolean("deCentro");
        idAlumno = record.getString("idalumno");
        tipo = record.getString("idtipo");
    }


    public boolean isEsInfantil() {
        return esInfantil;
    }

    public boolean isIncidenciaAceptada() {
        return incidenciaAceptada;
    }

    public boolean isLaxante() {
        return laxante;
    }

    public boolean isMedicacion() {
        return medicacion;
    }

    public boolean isMedicinaNevera() {
        return medicinaNevera;
    }

    public String getAlmuerzo() {
        return almuerzo;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setAstringente(boolean astringente) {
        this.astringente = astringente;
    }

    public String getColor() {
        return color;
    }

    public void setIdAlumno(String idAlumno) {
        this.idAlumno = idAlumno;
    }

    public void setDePadre(boolean dePadre) {
        this.dePadre = dePadre;
    }

    public String getDesayuno() {
        return desayuno;
    }

    public void setMedicinaDosis(String medicinaDosis) {
        this.medicinaDosis = medicinaDosis;
    }

    public void setEsInfantil(boolean esInfantil) {
        this.esInfantil = esInfantil;
    }

    public String getDescanso() {
        return descanso;
    }

    public void setMedicinaHorario(String medicinaHorario) {
        this.medicinaHorario = medicinaHorario;
    }

    public void setLaxante(boolean laxante) {
        this.laxante = laxante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setMedicinaNombre(String medicinaNombre) {
        this.medicinaNombre = medicinaNombre;
    }

    public void setMedicacion(boolean medicacion) {
        this.medicacion = medicacion;
    }

    public String getHora() {
        return hora;
    }

    public void setMedicinaPara(String medicinaPara) {
        this.medicinaPara = medicinaPara;
    }

    public void setMedicinaNevera(boolean medicinaNevera) {
        this.medicinaNevera = medicinaNevera;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public String getIdAlumno() {
        return idAlumno;
    }

    public String getTipo() {
        return tipo;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getIncidenciaComentario() {
        return incidenciaComentario;
    }

    public String getManana() {
        return manana;
    }

    public String getMedicinaDosis() {
        return medicinaDosis;
    }

    public String getMedicinaHorario() {
        return medicinaHorario;
    }

    public String getMedicinaNombre() {
        return medicinaNombre;
    }

    public String getMedicinaPara() {
        return medicinaPara;
    }

    public String getMediodia() {
        return mediodia;
    }

    public String getMerienda() {
        return merienda;
    }

    public String getNecesita() {
        return necesita;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getTarde() {
        return tarde;
    }

    public String getTexto() {
        return texto;
    }

    public boolean isAstringente() {
        return astringente;
    }

    public boolean isEsIncidencia() {
        return esIncidencia;
    }

    public boolean isDePadre() {
        return dePadre;
    }

    public boolean isDeCentro() {
        return deCentro;
    }


    /**
     * 0 means no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout and writes every field, including those without getters; flags is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tipo);
        dest.writeString(fecha);
        dest.writeString(alumno);
        dest.writeString(hora);
        dest.writeString(texto);
        dest.writeString(idAlumno);
        dest.writeString(idGrupo);
        dest.writeString(idUsuario);
        // Booleans are written as one byte each, 1 or 0.
        dest.writeByte((byte) (dePadre ? 1 : 0));
        dest.writeByte((byte) (deCentro ? 1 : 0));
        dest.writeByte((byte) (esIncidencia ? 1 : 0));
        dest.writeByte((byte) (incidenciaAceptada ? 1 : 0));
        dest.writeString(incidenciaComentario);
        dest.writeString(idUsuarioAcepta);
        dest.writeString(fechaAcepta);
        dest.writeByte((byte) (astringente ? 1 : 0));
        dest.writeByte((byte) (laxante ? 1 : 0));
        dest.writeByte((byte) (medicacion ? 1 : 0));
        dest.writeString(medicinaNombre);
        dest.writeString(medicinaPara);
        dest.writeString(medicinaDosis);
        dest.writeString(medicinaHorario);
        dest.writeByte((byte) (medicinaNevera ? 1 : 0));
        dest.writeString(observaciones);
        dest.writeString(desayuno);
        dest.writeString(almuerzo);
        dest.writeString(merienda);
        dest.writeString(manana);
        dest.writeString(mediodia);
        dest.writeString(tarde);
        dest.writeString(descanso);
        dest.writeString(necesita);
        dest.writeByte((byte) (esInfantil ? 1 : 0));
        dest.writeString(color);
    }
}
