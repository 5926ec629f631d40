/*
 * Holds one appointment record, built from a server JSON object or from a Parcel, and writes
 * itself back to a Parcel so it can pass between Android components. The two JSON constructors
 * read different key sets. Any field a constructor does not read stays null, 0 or false. The
 * Parcel constructor and writeToParcel must keep the same field order and types.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Appointment implements Parcelable {


  private int appointmentId, tutorId, studentId;
  private String tutor, student, day, startTime, endTime, comment, place;
  private boolean accepted, cancelled, parentAcceptanceRequired;
  private String requesterUserId;

  /**
   * Reads fields in exactly the order writeToParcel writes them, with ints, strings and
   * byte-encoded booleans interleaved; a new field must go at the same position in both methods or
   * every later read is shifted.
   */
  protected Appointment(Parcel in) {
	appointmentId = in.readInt();
	tutorId = in.readInt();
	tutor = in.readString();
	student = in.readString();
	studentId = in.readInt();
	day = in.readString();
	startTime = in.readString();
	endTime = in.readString();
	comment = in.readString();
	// A boolean travels as one byte; any nonzero byte reads back as true, matching the 1 or 0
	// written.
	accepted = in.readByte() != 0;
	cancelled = in.readByte() != 0;
	place = in.readString();
	parentAcceptanceRequired = in.readByte() != 0;
	requesterUserId = in.readString();

  }

  public static final Creator<Appointment> CREATOR = new AppointmentCreator();

  /**
   * Each get call throws JSONException when its key is missing or has the wrong type, so one
   * absent key fails the whole object; requesterUserId is not read here and stays null.
   */
  public Appointment(JSONObject jsonObject) throws JSONException {
	appointmentId = jsonObject.getInt("idTutoriaCita");
	tutorId = jsonObject.getInt("idTutor");
	tutor = jsonObject.getString("Tutor");
	student = jsonObject.getString("Alumno");
	studentId = jsonObject.getInt("idalumno");
	day = jsonObject.getString("dia");
	startTime = jsonObject.getString("horaini");
	endTime = jsonObject.getString("horafin");
	comment = jsonObject.getString("comentario");
	accepted = jsonObject.getBoolean("aceptada");
	cancelled = jsonObject.getBoolean("cancelada");
	place = jsonObject.getString("lugar");
	parentAcceptanceRequired = jsonObject.getBoolean("debeAceptarPadre");
  }

	/**
	 * Reads a shorter JSON shape with other keys, such as id and horaIni with a capital I; tutor,
	 * student, comment and place stay null, tutorId and studentId stay 0, and cancelled and
	 * parentAcceptanceRequired stay false.
	 */
	public Appointment(JSONObject jsonObject, String unused) throws JSONException {
		appointmentId = jsonObject.getInt("id");
		startTime = jsonObject.getString("horaIni");
		endTime = jsonObject.getString("horaFin");
		accepted = jsonObject.getBoolean("aceptada");
		requesterUserId = jsonObject.getString("idUsuSolicita");
		day = jsonObject.getString("dia");
	}

  public String getComment() {
	return comment;
  }

  public String getDay() {
	return day;
  }

  public String getEndTime() {
	return endTime;
  }

  public String getStartTime() {
	return startTime;
  }

  @Override
  public int describeContents() {
	return 0;
  }

  public int getAppointmentId() {
	return appointmentId;
  }

  public String getRequesterUserId() {
	return requesterUserId;
  }

  public String getPlace() {
	return place;
  }

  public String getTutor() {
	return tutor;
  }

  public boolean isAccepted() {
	return accepted;
  }

  public boolean isCancelled() {
	return cancelled;
  }

  public boolean isParentAcceptanceRequired() {
	return parentAcceptanceRequired;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
	parcel.writeInt(appointmentId);
	parcel.writeInt(tutorId);
	parcel.writeString(tutor);
	parcel.writeString(student);
	parcel.writeInt(studentId);
	parcel.writeString(day);
	parcel.writeString(startTime);
	parcel.writeString(endTime);
	parcel.writeString(comment);
	parcel.writeByte((byte) (accepted ? 1 : 0));
	parcel.writeByte((byte) (cancelled ? 1 : 0));
	parcel.writeString(place);
	parcel.writeByte((byte) (parentAcceptanceRequired ? 1 : 0));
	parcel.writeString(requesterUserId);
  }
}
