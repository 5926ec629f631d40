package es.gartetix.casvi.map.routes;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import es.gartetix.casvi.model.Ubicacion;

/**
 * Este listener recoge la respuesta de la carga de marcadores de la ruta
 */
class MarkersResponseListener implements com.android.volley.Response.Listener<String> {
    final RoutesMapFragment routeMapFragment;

    MarkersResponseListener(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("SchoolApp", "Marcadores ruta: " + response);
        try {
            // If the body is not a JSON array, positions keeps its previous list and nothing is
            // redrawn.
            JSONArray jsonarray = new JSONArray(response);
            routeMapFragment.positions = new ArrayList<Ubicacion>();
            for (int i = 0; i < jsonarray.length(); i++) {
                try{
                    // A malformed entry is logged and skipped, and the remaining entries are still
                    // added.
                    routeMapFragment.positions.add(new Ubicacion(jsonarray.getJSONObject(i)));
                }catch(Exception e){
                    Log.i("Error", e.toString());
                }
            }
            // A redraw is requested even when every entry was skipped and the list is empty.
            routeMapFragment.refreshOnMainThread();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
