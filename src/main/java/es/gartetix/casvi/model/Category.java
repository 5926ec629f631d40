/*
 * Pairs a category id with its type label, built directly, from the JSON keys id and tipo, or from
 * a Parcel, and written back to a Parcel in the same id-then-type order.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Category implements Parcelable {
  public static final Creator<Category> CREATOR = new CategoryCreator();

  protected Category(Parcel in) {
    categoryId = in.readString();
    type = in.readString();
  }

  private String categoryId, type;

  public Category(String categoryId, String type) {
    this.categoryId = categoryId;
    this.type = type;
  }

  public Category(JSONObject jsonObject) throws JSONException {
    categoryId = jsonObject.getString("id");
    type = jsonObject.getString("tipo");
  }

  public String getCategoryId() {
    return categoryId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The string form is only the type label, so anything that shows a Category through toString
   * displays its type, not its id.
   */
  @Override
  public String toString() {
    return type;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(categoryId);
    parcel.writeString(type);

  }
}
