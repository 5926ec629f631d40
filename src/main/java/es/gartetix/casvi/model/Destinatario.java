package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message recipient (QUERY_DESTINATARIOS). Keys: id, nombre, apellidos, detalle. Two
 * recipients are equal when their ids are. The English getters read the same fields as the
 * Spanish ones.
 */
public class Destinatario implements Parcelable {

    private String id, nombre, apellidos, detalle;

    protected Destinatario(Parcel in) {
        id = in.readString();
        nombre = in.readString();
        apellidos = in.readString();
        detalle = in.readString();
    }

    public static final Creator<Destinatario> CREATOR = new RecordCreator();

    public Destinatario() {
    }

    public Destinatario(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        nombre = jsonObject.getString("nombre");
        apellidos = jsonObject.getString("apellidos");
        detalle = jsonObject.getString("detalle");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getFirstName() {
        return nombre;
    }

    public String getLastName() {
        return apellidos;
    }

    public String getDetail() {
        return detalle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Destinatario && id != null && id.equals(((Destinatario) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(nombre);
        parcel.writeString(apellidos);
        parcel.writeString(detalle);
    }
}
