package es.gartetix.casvi;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RoutesResponseListener implements Listener<String> {

    final MainActivity activity;

    RoutesResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("Error", "Rutas: " + response);
        try {
            JSONArray jsonArray = new JSONArray(response);

            ArrayList<Route> routes = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject arrayObject = jsonArray.getJSONObject(i);
                routes.add(new Route(arrayObject));
            }

            CasviApplication.getInstance().setRoutes(routes);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
