/*
 * Error handler for the student-route request. Any Volley failure, whether network, timeout or
 * server status, gives the same long toast saying the student has no assigned stop.
 */
package es.gartetix.casvi.map.routes;

import android.widget.Toast;

/**
 * Get student stop id error listener for RoutesMapFragment
 */
class StudentNoStopErrorListener implements com.android.volley.Response.ErrorListener {
	final RoutesMapFragment fragment;

	StudentNoStopErrorListener(RoutesMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		Toast.makeText(fragment.getActivity(), "El alumno no tiene una parada asignada", Toast.LENGTH_LONG).show();	
	}
}
