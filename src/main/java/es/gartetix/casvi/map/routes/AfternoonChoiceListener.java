/*
 * Handles the "Tarde" button of the schedule dialog that RouteListFragment.selectRoute shows. It
 * records the afternoon shift on the application, then puts a LocationMonitorFragment for the
 * chosen route in place of the route list.
 */
package es.gartetix.casvi.map.routes;

import android.content.DialogInterface;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

class AfternoonChoiceListener implements DialogInterface.OnClickListener {
    final RouteListFragment routeListFragment;

    AfternoonChoiceListener(RouteListFragment routeListFragment) {
        this.routeListFragment = routeListFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any value other than "1" makes LocationMonitorFragment.onCreate pick the afternoon title
        // and flags, so this must be stored before the transaction below is committed.
        CasviApplication.getInstance().setRouteShift("0");
        routeListFragment.getActivity().setTitle("Rutas - Tarde");
        routeListFragment.locationFragment = LocationMonitorFragment.newInstance(routeListFragment.routeId);
        routeListFragment.fragmentManager = routeListFragment.getFragmentManager();
        // Adding to the back stack lets the back button return to the route list.
        routeListFragment.fragmentManager.beginTransaction()
                .replace(R.id.content_frame_main, routeListFragment.locationFragment)
                .addToBackStack("Rutas").commit();
    }
}
