/*
 * Handles the "Mañana" button of the schedule dialog. It stores shift "1", which
 * LocationMonitorFragment.onCreate reads to choose the morning title and flags, then opens that
 * fragment for the selected route.
 */
package es.gartetix.casvi.map.routes;

import android.content.DialogInterface;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;

class MorningChoiceListener implements DialogInterface.OnClickListener {
    final RouteListFragment routeListFragment;

    MorningChoiceListener(RouteListFragment routeListFragment) {
        this.routeListFragment = routeListFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This must be set before the commit below, because the new fragment reads it in its own
        // onCreate.
        CasviApplication.getInstance().setRouteShift("1");
        routeListFragment.getActivity().setTitle("Rutas - Mañana");
        routeListFragment.locationFragment = LocationMonitorFragment.newInstance(routeListFragment.routeId);
        routeListFragment.fragmentManager = routeListFragment.getFragmentManager();
        routeListFragment.fragmentManager.beginTransaction()
                .replace(R.id.content_frame_main, routeListFragment.locationFragment)
                .addToBackStack("Rutas").commit();
    }
}
