package es.gartetix.casvi.map.routes;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Esta clase obtiene los valores de la ruta y se los pasa al listener de marcadores
 * Para que dibuje los icono en cada una de sus coordenadas
 */
class RouteIdResponseListener implements com.android.volley.Response.Listener<String> {
    final RoutesMapFragment routeMapFragment;

    RouteIdResponseListener(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("SchoolApp", "Ruta alumno: " + response);
        try {
            JSONArray jsonarray = new JSONArray(response);
            // Each element overwrites routeId, so the last element's idRuta wins. An element
            // without idRuta throws and ends parsing before any stops load.
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                routeMapFragment.routeId = jsonobject.get("idRuta").toString();
            }
            // An empty array leaves routeId as it was, so an id from an earlier response still
            // loads stops.
            if(routeMapFragment.routeId!=null){
                routeMapFragment.loadStops();
            }else{
                Toast.makeText(routeMapFragment.getActivity(), "No hay paradas para esta ruta", Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
