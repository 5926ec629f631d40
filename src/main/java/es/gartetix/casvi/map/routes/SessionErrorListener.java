/*
 * Error handler for LocationMonitorFragment requests. Instead of logging, it shows the app's
 * shared connection-error notice on the fragment's current activity.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.CasviHelper;

/** Connection error listener for LocationMonitorFragment class */

class SessionErrorListener implements com.android.volley.Response.ErrorListener {
	final LocationMonitorFragment fragment;

	SessionErrorListener(LocationMonitorFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {

		CasviHelper.showConnectionError(fragment.getActivity());
	}
}
