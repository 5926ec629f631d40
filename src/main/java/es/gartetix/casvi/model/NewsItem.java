/*
 * Holds one news item from a server JSON object and passes it between Android components as a
 * Parcelable, in the order id, title, date, content. The content is kept as the raw string and is
 * not rendered here.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A news item (QUERY_NOTICIAS). Keys: id, titulo, fecha, contenido (HTML).
 */
public class NewsItem implements Parcelable {

    private String id, title, date, content;

    protected NewsItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        date = in.readString();
        content = in.readString();
    }

    public static final Creator<NewsItem> CREATOR = new PayloadCreator();

    public NewsItem(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        title = jsonObject.getString("titulo");
        date = jsonObject.getString("fecha");
        content = jsonObject.getString("contenido");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shows id, title and date under the Spanish key names, but not the content. An item with id 7
     * gives text that starts Noticia{id='7'.
     */
    @Override
    public String toString() {
        return "Noticia{id='" + id + "', titulo='" + title + "', fecha='" + date + "'}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(date);
        parcel.writeString(content);
    }
}
