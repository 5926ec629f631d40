/*
 * Shows the shared connection-error message in the map fragment's activity when a Volley request
 * fails.
 */
package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.CasviHelper;

class MapConnectionErrorListener implements com.android.volley.Response.ErrorListener {
    final RoutesMapFragment routeMapFragment;

    MapConnectionErrorListener(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CasviHelper.showConnectionError(routeMapFragment.getActivity());
    }
}
