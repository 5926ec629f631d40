package es.gartetix.casvi.map.routes;

import android.content.Context;

import es.gartetix.casvi.CasviHelper;

/** Connection error listener for LocationMonitorFragment class */

class SessionErrorListener implements b.a.a.r.a_2 {
	final LocationMonitorFragment fragment;

	SessionErrorListener(LocationMonitorFragment fragment){
		this.fragment = fragment;
	}

	/**
	 * Any request error shows the same generic connection message, whatever its cause.
	 */
	@Override
	public void a(b.a.a.w error) {

		CasviHelper.showConnectionError((Context) fragment.getActivity());
	}
}
