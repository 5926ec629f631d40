package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A school announcement (QUERY_LISTADO_COMUNICADOS). Keys as a received message: idMensaje,
 * idMensajePara, De, asunto, mensaje (HTML, may be null), fechaEnvio, fechaCaducidad
 * ("dd/MM/yyyy[ HH:mm:ss]"), aceptado (boolean), idAlumno (a child id or null), adjuntos (int).
 * The Spanish getters read the same fields as the English ones.
 */
public class Comunicado implements Parcelable {

    private String messageId, recipientId, sender, subject, message, sentDate, expiryDate, studentId;
    private boolean accepted;
    private int attachmentCount;

    protected Comunicado(Parcel in) {
        messageId = in.readString();
        recipientId = in.readString();
        sender = in.readString();
        subject = in.readString();
        message = in.readString();
        sentDate = in.readString();
        expiryDate = in.readString();
        studentId = in.readString();
        accepted = in.readByte() != 0;
        attachmentCount = in.readInt();
    }

    public static final Creator<Comunicado> CREATOR = new ItemCreator2();

    public Comunicado(JSONObject jsonObject) throws JSONException {
        messageId = jsonObject.getString("idMensaje");
        recipientId = jsonObject.getString("idMensajePara");
        sender = jsonObject.getString("De");
        subject = jsonObject.getString("asunto");
        message = jsonObject.isNull("mensaje") ? null : jsonObject.getString("mensaje");
        sentDate = jsonObject.getString("fechaEnvio");
        expiryDate = jsonObject.getString("fechaCaducidad");
        studentId = jsonObject.getString("idAlumno");
        accepted = jsonObject.getBoolean("aceptado");
        attachmentCount = jsonObject.getInt("adjuntos");
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getSentDate() {
        return sentDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getAttachmentCount() {
        return attachmentCount;
    }

    public String getIdMensaje() {
        return messageId;
    }

    public String getDe() {
        return sender;
    }

    public String getEnviado() {
        return sentDate;
    }

    public String getCaducidad() {
        return expiryDate;
    }

    public String getAsunto() {
        return subject;
    }

    public String getContenido() {
        return message;
    }

    public boolean isAceptado() {
        return accepted;
    }

    public String getIdAlumno() {
        return studentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Comunicado{idMensaje='" + messageId + "', asunto='" + subject + "', fechaCaducidad='"
                + expiryDate + "', aceptado=" + accepted + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(messageId);
        parcel.writeString(recipientId);
        parcel.writeString(sender);
        parcel.writeString(subject);
        parcel.writeString(message);
        parcel.writeString(sentDate);
        parcel.writeString(expiryDate);
        parcel.writeString(studentId);
        parcel.writeByte((byte) (accepted ? 1 : 0));
        parcel.writeInt(attachmentCount);
    }
}
