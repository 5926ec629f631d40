package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Connect to server to get stops list for LocationMonitorFragment class
 */


class RouteStopsRequest2 extends b.a.a.a.m {
	final LocationMonitorFragment fragment;
	final AppPreferences session;

	RouteStopsRequest2(LocationMonitorFragment fragment,
			int method, String url,
			b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener, AppPreferences session) {

		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.session = session;

	}

	/**
	 * Only the afternoon flag rutaT is sent with the route id. Both values are read from the
	 * fragment when this map is built.
	 */
	@Override
	protected Map<String,String> g() {
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("nQuery","QUERY_PARADAS_RUTA");
		params.put("idRuta", fragment.routeId);
		params.put("rutaT", fragment.routeAfternoon);
		params.put("whereClausure", session.getToken());

		return params;
	}
}
