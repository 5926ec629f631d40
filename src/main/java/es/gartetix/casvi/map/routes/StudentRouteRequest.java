/*
 * Volley form POST that asks the server for the student's route assignment. It is the first step
 * of RoutesMapFragment's loading chain, and StudentStopListener handles its answer.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 *	Student route request for RoutesMapFragment
 */

class StudentRouteRequest extends com.android.volley.toolbox.StringRequest {
	final RoutesMapFragment fragment;
	final AppPreferences session;
	
	StudentRouteRequest(RoutesMapFragment fragment,
			int method, String url,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, AppPreferences session) {
		
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.session = session;
	}

	@Override
	protected Map<String,String> getParams() {
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("nQuery","QUERY_ALUMNO_RUTA");
		// studentId is set in onCreate before loadStudentRoute queues this request.
		params.put("id_alumno", fragment.studentId);
		params.put("whereClausure", session.getToken());
		return params;
	}
}
