/*
 * Builds the POST form for the query on a single stop. It is keyed by the fragment's stopId and
 * carries the AppPreferences token, and both are read when Volley builds the request body.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class StopMarkerRequest extends com.android.volley.toolbox.StringRequest {
    final RoutesMapFragment routeMapFragment;
    final AppPreferences queryFilter;

    StopMarkerRequest(RoutesMapFragment routeMapFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, AppPreferences filter) {
        super(method, url, listener, errorListener);
        this.routeMapFragment = routeMapFragment;
        this.queryFilter = filter;
    }

    @Override
    protected Map<String,String> getParams(){
        Map<String,String> parameters=new HashMap<>();
        parameters.put("nQuery", "QUERY_RUTA_PARADA");
        // The stop id is whatever the fragment holds at send time.
        parameters.put("idParada", routeMapFragment.stopId);
        parameters.put("whereClausure", queryFilter.getToken());
        return parameters;
    }

}
