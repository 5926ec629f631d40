package es.gartetix.casvi.map.routes;

import android.widget.Toast;

/**
 * Listener de error al obtener la ruta
 */
class RouteErrorListener implements b.a.a.r.a_2 {
    final RoutesMapFragment routeMapFragment;

    RouteErrorListener(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void a(b.a.a.w volleyError) {
        // Any failure shows the same fixed message; the error details are dropped.
        Toast.makeText(routeMapFragment.getActivity(), "No se puede obtener la ruta", Toast.LENGTH_LONG).show();
    }
}
