/*
 * Builds the POST form for the route-drawing query. Its fields come from RoutesMapFragment when
 * Volley asks for the body, plus the AppPreferences token.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class RouteDrawRequest extends com.android.volley.toolbox.StringRequest {
    final AppPreferences queryFilter;
    final RoutesMapFragment routeMapFragment;

    RouteDrawRequest(RoutesMapFragment routeMapFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, AppPreferences filter) {
        super(method, url, listener, errorListener);
        this.routeMapFragment = routeMapFragment;
        this.queryFilter = filter;
    }

    @Override
    protected Map<String,String> getParams(){
        // The fragment fields are read each time this map is built. "desde" carries the id that
        // MarkersRunnable left in lastPositionId.
        Map<String,String> parameters=new HashMap<>();
        // The server query is chosen by name. The route id, the morning and afternoon flags and
        // the day are read from the fragment as they stand at that moment.
        parameters.put("nQuery", "QUERY_PINTA_RUTA");
        parameters.put("idRuta", routeMapFragment.routeId);
        parameters.put("rutaM", routeMapFragment.morningFlag);
        parameters.put("rutaT", routeMapFragment.afternoonFlag);
        parameters.put("dia", routeMapFragment.date);
        parameters.put("desde", routeMapFragment.lastPositionId);
        // The token from the shared preferences object travels in the "whereClausure" field.
        parameters.put("whereClausure", queryFilter.getToken());
        return parameters;
    }
}
