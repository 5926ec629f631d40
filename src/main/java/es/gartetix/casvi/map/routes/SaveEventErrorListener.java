/*
 * Error handler for the coordinate-saving request. A failure is only logged under the tag shown:
 * the user sees no message and nothing retries from here.
 */
package es.gartetix.casvi.map.routes;

import android.util.Log;

/**
 * Save route coordinates error listener for LocationMonitorFragment class
 */


class SaveEventErrorListener implements com.android.volley.Response.ErrorListener {

	final LocationMonitorFragment fragment;

	SaveEventErrorListener(LocationMonitorFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {

		Log.e("onResponse saveEvent", error.toString());
	}
}
