/*
 * Tells the user with a long toast that the route could not be fetched whenever its request fails.
 */
package es.gartetix.casvi.map.routes;

import android.widget.Toast;

/**
 * Listener de error al obtener la ruta
 */
class RouteErrorListener implements com.android.volley.Response.ErrorListener {
    final RoutesMapFragment routeMapFragment;

    RouteErrorListener(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Toast.makeText(routeMapFragment.getActivity(), "No se puede obtener la ruta", Toast.LENGTH_LONG).show();
    }
}
