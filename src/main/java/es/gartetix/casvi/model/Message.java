/*
 * Holds one mail message, filled from a JSON object whose keys depend on the MailFolder it was
 * listed in, or from a Parcel, and written back to a Parcel. Only the fields that the chosen
 * folder supplies are set; the rest stay null, false or 0 but still travel through the Parcel. The
 * Parcel constructor and writeToParcel share one fixed field order that both must keep.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Message implements Parcelable {

	private String messageId, recipientId, sender, senderCenter, subject, body,extra,recipientUserId,recipientNames,studentId,sentDate;
	private boolean read, flagged, archived, pinned;
	private int attachmentCount;

	/**
	 * Mirrors writeToParcel field for field: eleven strings, then four flag bytes, then the
	 * attachment count.
	 */
	protected Message(Parcel in) {
		messageId = in.readString();
		recipientId = in.readString();
		sender = in.readString();
		senderCenter = in.readString();
		subject = in.readString();
		body = in.readString();
		extra = in.readString();
		recipientUserId = in.readString();
		recipientNames = in.readString();
		studentId = in.readString();
		sentDate = in.readString();
		read = in.readByte() != 0;
		flagged = in.readByte() != 0;
		archived = in.readByte() != 0;
		pinned = in.readByte() != 0;
		attachmentCount = in.readInt();
	}

	public static final Creator<Message> CREATOR = new MessageCreator();

	/**
	 * Switching on a null folder throws NullPointerException. NUEVO, RESPONDER and REENVIAR reach
	 * the default branch and return an object with every field unset.
	 */
	public Message(JSONObject jsonObject, MailFolder folder) throws JSONException {
		switch (folder) {
			case ENTRADA:
				recipientId = jsonObject.getString("idMensajePara");
				sender = jsonObject.getString("De");
				senderCenter = jsonObject.getString("centroDE");
				subject = jsonObject.getString("asunto");
				studentId = jsonObject.getString("idAlumno");
				sentDate = jsonObject.getString("fechaEnvio");
				read = jsonObject.getBoolean("leido");
				body = jsonObject.getString("mensaje");
				messageId = jsonObject.getString("idMensaje");
				break;
			// Reads no idMensaje, mensaje or idAlumno, so messageId, body and studentId stay null
			// for deleted messages.
			case ELIMINADOS:
				recipientId = jsonObject.getString("idMensajePara");
				sender = jsonObject.getString("De");
				senderCenter = jsonObject.getString("centroDE");
				subject = jsonObject.getString("asunto");
				sentDate = jsonObject.getString("fechaEnvio");
				read = jsonObject.getBoolean("leido");
				break;
			case ENVIADOS:
				messageId = jsonObject.getString("idMensaje");
				subject = jsonObject.getString("asunto");
				sentDate = jsonObject.getString("fechaEnvio");
				recipientNames = jsonObject.getString("nombresPara");
				body = jsonObject.getString("mensaje");
				messageId = jsonObject.getString("idMensaje");
				// Returns instead of breaking, so the shared adjuntos read below is skipped and
				// attachmentCount stays 0 for sent messages.
				return;
			// Drafts fill recipientUserId from idusuPara instead of recipientId, and read no
			// sender, date or read flag.
			case BORRADORES:
				recipientUserId = jsonObject.getString("idusuPara");
				subject = jsonObject.getString("asunto");
				messageId = jsonObject.getString("idMensaje");
				recipientNames = jsonObject.getString("nombresPara");
				break;
			default:
				return;
		}
		// Reached only from ENTRADA, ELIMINADOS and BORRADORES; adjuntos must be present as an int
		// there, or JSONException is thrown.
		attachmentCount = jsonObject.getInt("adjuntos");

	}

	public int getAttachmentCount() {
		return attachmentCount;
	}

	public String getSubject() {
		return subject;
	}

	public String getSenderCenter() {
		return senderCenter;
	}

	public String getSender() {
		return sender;
	}

	@Override
	public int describeContents() {
		return 0;
	}



	public String getSentDate() {
		return sentDate;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getMessageId() {
		return messageId;
	}


	public String getRecipientId() {
		return recipientId;
	}

	public String getBody() {
		return body;
	}


	public String getRecipientNames() {
		return recipientNames;
	}

	public boolean isRead() {
		return read;
	}




	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(messageId);
		parcel.writeString(recipientId);
		parcel.writeString(sender);
		parcel.writeString(senderCenter);
		parcel.writeString(subject);
		parcel.writeString(body);
		parcel.writeString(extra);
		parcel.writeString(recipientUserId);
		parcel.writeString(recipientNames);
		parcel.writeString(studentId);
		parcel.writeString(sentDate);
		parcel.writeByte((byte) (read ? 1 : 0));
		parcel.writeByte((byte) (flagged ? 1 : 0));
		parcel.writeByte((byte) (archived ? 1 : 0));
		parcel.writeByte((byte) (pinned ? 1: 0));
		parcel.writeInt(attachmentCount);
	}
}
