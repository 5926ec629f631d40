package es.gartetix.casvi.map.routes;

import es.gartetix.casvi.UiHelper;

class MapConnectionErrorListener implements b.a.a.r.a_2 {
    final RoutesMapFragment routeMapFragment;

    MapConnectionErrorListener(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
        // The error details are ignored; only a generic connection message is shown.
        UiHelper.showConnectionError(routeMapFragment.getActivity());
    }
}
