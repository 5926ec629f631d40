/*
 * Volley form POST that sends one bus coordinate for a route to the server, on behalf of
 * LocationMonitorFragment. The route id, latitude and longitude are fixed when the request is
 * built. The token and the fragment's shift values are read only when Volley calls getParams to
 * build the body.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Save route coordinates request for LocationMonitorFragment class
 */
class RouteCoordinateRequest extends com.android.volley.toolbox.StringRequest {
	final LocationMonitorFragment fragment;
	final String routeId;
	final String latitude;
	final String longitude;

	RouteCoordinateRequest(LocationMonitorFragment fragment,
						   int method, String url,
						   com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String idRoute, String latitude, String longitude) {

		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.routeId = idRoute;
		this.latitude = latitude;
		this.longitude = longitude;

	}

	@Override
	protected Map<String,String> getParams() {
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("nQuery","QUERY_RUTAS_COOR_ADD");
		params.put("whereClausure", AppPreferences.getInstance().getToken());
		params.put("idRuta", routeId);
		// Both shift values go out together, so the fragment must hold them before the request is
		// sent.
		params.put("rutaM", fragment.routeMorning);
		params.put("rutaT", fragment.routeAfternoon);
		params.put("latitud", latitude);
		params.put("longitud", longitude);


		return params;
	}
}
