package es.gartetix.casvi.map.routes;

import java.util.TimerTask;

/**
 * Refresh markers task class for routes
 */

class RefreshTask extends TimerTask {
	final RoutesMapFragment fragment;

	RefreshTask(RoutesMapFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Runs on the Timer's thread every four seconds. loadRoutes only queues a request, and only
	 * once the route is known.
	 */
	@Override
	public void run() {
		if (fragment.routeId != null) {
			fragment.loadRoutes();
		}
	}
}
