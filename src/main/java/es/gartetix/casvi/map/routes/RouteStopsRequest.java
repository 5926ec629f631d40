/*
 * Builds the POST form that loads the stops of the fragment's current route. Volley reads it
 * through getParams when it builds the request body, so routeId and afternoonFlag are taken then,
 * not when the request is created.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Esta petición es la encargada de cargar las paradas de la ruta seleccionada
 */
class RouteStopsRequest extends com.android.volley.toolbox.StringRequest {
    final AppPreferences queryFilter;
    final RoutesMapFragment routeMapFragment;

    RouteStopsRequest(RoutesMapFragment routeMapFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, AppPreferences filter) {
        super(method, url, listener, errorListener);
        this.routeMapFragment = routeMapFragment;
        this.queryFilter = filter;
    }

    @Override
    protected Map<String,String> getParams(){
        Map<String,String> parameters=new HashMap<>();
        parameters.put("nQuery", "QUERY_PARADAS_RUTA");
        parameters.put("idRuta", routeMapFragment.routeId);
        // Only the afternoon flag goes with the route id; no morning flag is sent.
        parameters.put("rutaT", routeMapFragment.afternoonFlag);
        parameters.put("whereClausure", queryFilter.getToken());
        return parameters;
    }

}
