/*
 * Holds the logged-in user's school, child and profile details from a server JSON object, all as
 * strings, and passes them between Android components as a Parcelable. The JSON constructor fills
 * eleven fields from Spanish keys. The Parcel constructor and writeToParcel move the same eleven
 * fields in one fixed order. No value is parsed or checked here, so the profile codes, the types
 * and the ids stay the server's text.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged user's record, as QUERY_USUARIO_ID returns it. Parcel layout is the fields in
 * declaration order; the Parcel constructor and writeToParcel keep that sequence.
 */
public class UserData implements Parcelable {
    private String pupilId;
    private String userId;
    private String schoolCode;
    private String centerName;
    private String pupilName;
    private String name;
    private String userName;
    private String logoName;
    private String profileCodes;
    private String profileType;
    private String userType;

    /**
     * Every key is required, and a missing one throws JSONException. idAlumno may be JSON null,
     * which reads back as "null".
     */
    public UserData(JSONObject jsonObject) throws JSONException {
        // The order of reads from the JSON object does not matter; only the parcel order does.
        pupilId = jsonObject.getString("idAlumno");
        userId = jsonObject.getString("id");
        schoolCode = jsonObject.getString("centro");
        centerName = jsonObject.getString("nombreCentro");
        pupilName = jsonObject.getString("nombreAlumno");
        name = jsonObject.getString("nombre");
        userName = jsonObject.getString("nombreUsuario");
        logoName = jsonObject.getString("logo");
        profileCodes = jsonObject.getString("perfiles");
        profileType = jsonObject.getString("perfil");
        userType = jsonObject.getString("tipo");
    }

    /**
     * Makes eleven reads in declaration order. A field added to only one of this constructor and
     * writeToParcel shifts every later value, so that, for example, userType would receive
     * profileType.
     */
    protected UserData(Parcel in) {
        pupilId = in.readString();
        userId = in.readString();
        schoolCode = in.readString();
        centerName = in.readString();
        pupilName = in.readString();
        name = in.readString();
        userName = in.readString();
        logoName = in.readString();
        profileCodes = in.readString();
        profileType = in.readString();
        userType = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild UserData from a parcel.
     */
    public static final Creator<UserData> CREATOR = new NoticeCreator();

    public String getPupilId() {
        return pupilId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getPupilName() {
        return pupilName;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getProfileCodes() {
        return profileCodes;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getUserType() {
        return userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor. Null fields are written as null strings and come back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pupilId);
        parcel.writeString(userId);
        parcel.writeString(schoolCode);
        parcel.writeString(centerName);
        parcel.writeString(pupilName);
        parcel.writeString(name);
        parcel.writeString(userName);
        parcel.writeString(logoName);
        parcel.writeString(profileCodes);
        parcel.writeString(profileType);
        parcel.writeString(userType);
    }
}
