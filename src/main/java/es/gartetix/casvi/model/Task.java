/*
 * Holds a task's id, subject, title, end date and end time, read from JSON or from a Parcel and
 * written to a Parcel in the same five-string order.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Task implements Parcelable {


  private String taskId, subject, title, endDate, endTime;

  protected Task(Parcel in) {
    taskId = in.readString();
	subject = in.readString();
	title = in.readString();
	endDate = in.readString();
	endTime = in.readString();
  }

  public static final Creator<Task> CREATOR = new TaskCreator();

  /**
   * Each of the five keys must exist, or getString throws JSONException.
   */
  public Task(JSONObject jsonObject) throws JSONException{
    taskId = jsonObject.getString("id");
    subject = jsonObject.getString("Asignatura");
	title = jsonObject.getString("titulo");
	endDate = jsonObject.getString("fechaFin");
	endTime = jsonObject.getString("horaFin");
  }

  public String getSubject() {
    return subject;
  }

  public String getTaskId() {
    return taskId;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Builds a labelled debug string from all five fields, for example Tareas{idTarea='7',
   * asignatura='Math', titulo='Quiz', fechaFin='...', horaFin='...'}; a null field prints as null.
   */
  @Override
  public String toString() {
    return "Tareas{" +
        "idTarea='" + taskId + '\'' +
        ", asignatura='" + subject + '\'' +
        ", titulo='" + title + '\'' +
        ", fechaFin='" + endDate + '\'' +
        ", horaFin='" + endTime + '\'' +
        '}';
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(taskId);
    parcel.writeString(subject);
    parcel.writeString(title);
    parcel.writeString(endDate);
    parcel.writeString(endTime);
  }
}
