/*
 * Holds an attachment's id and file name, read from a JSON object or a Parcel and written back to
 * a Parcel; the Parcel constructor reads both strings in the order writeToParcel writes them.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Attachment implements Parcelable{


    private String attachmentId, fileName;


    public static final Creator<Attachment> CREATOR = new AttachmentCreator();

    protected Attachment(Parcel in) {
        attachmentId = in.readString();
        fileName = in.readString();
    }

    /**
     * Both keys must be present, or getString throws JSONException.
     */
    public Attachment(JSONObject jsonObject) throws JSONException {
        attachmentId = jsonObject.getString("idAdjunto");
        fileName = jsonObject.getString("adjunto");
    }

    public String getFileName() {
        return fileName;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(attachmentId);
        parcel.writeString(fileName);
    }
}
