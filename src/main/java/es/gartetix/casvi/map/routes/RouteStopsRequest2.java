/*
 * Volley form POST that asks for the stop list of LocationMonitorFragment's route. getParams
 * builds the body when Volley sends the request, so it uses the fragment's routeId and afternoon
 * value from that moment. The token comes from the session passed in, not from the singleton.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Connect to server to get stops list for LocationMonitorFragment class
 */


class RouteStopsRequest2 extends com.android.volley.toolbox.StringRequest {
	final LocationMonitorFragment fragment;
	final AppPreferences session;

	RouteStopsRequest2(LocationMonitorFragment fragment,
			int method, String url,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, AppPreferences session) {

		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.session = session;

	}

	@Override
	protected Map<String,String> getParams() {
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("nQuery","QUERY_PARADAS_RUTA");
		params.put("idRuta", fragment.routeId);
		params.put("rutaT", fragment.routeAfternoon);
		params.put("whereClausure", session.getToken());

		return params;
	}
}
