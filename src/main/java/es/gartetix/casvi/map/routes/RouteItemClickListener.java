/*
 * Opens the schedule choice for a tapped route.
 */
package es.gartetix.casvi.map.routes;

import android.view.View;
import android.widget.AdapterView;

class RouteItemClickListener implements AdapterView.OnItemClickListener {

    final RouteListFragment routeListFragment;

    RouteItemClickListener(RouteListFragment fragment) {
        this.routeListFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list the RouteAdapter shows, so the tapped row and the
        // route passed on match.
        routeListFragment.selectRoute(routeListFragment.routes.get(position));
    }
}
