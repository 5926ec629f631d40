/*
 * Holds a route's id, name and comment, read from JSON or from a Parcel and written back to a
 * Parcel in the same id, route, comment order.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Route implements Parcelable{
    private String routeId,route,comment;

    protected Route(Parcel in) {
        routeId = in.readString();
        route = in.readString();
        comment = in.readString();
    }

    public static final Creator<Route> CREATOR = new RouteCreator();

    /**
     * All three keys are required; a missing one throws JSONException.
     */
    public Route(JSONObject jsonObject)throws JSONException {
        routeId = jsonObject.getString("id");
        route = jsonObject.getString("ruta");
        comment = jsonObject.getString("comentario");

    }

    public String getRouteId() {
        return routeId;
    }

    public String getRoute() {
        return route;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns only the route text; the id and comment are left out of the string form.
     */
    @Override
    public String toString(){
        return route;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(routeId);
        parcel.writeString(route);
        parcel.writeString(comment);
    }
}
