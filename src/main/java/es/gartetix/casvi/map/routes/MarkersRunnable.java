/*
 * Draws the locations held in RoutesMapFragment.positions, in list order. Each location gets a
 * marker, and a polyline joins it to the location before it. The method returns nothing: its
 * effects are the map items it adds and the fragment fields latitude, longitude, counter and
 * lastPositionId, which persist between runs.
 */
package es.gartetix.casvi.map.routes;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Ubicacion;

class MarkersRunnable implements Runnable {
    final RoutesMapFragment routeMapFragment;

    MarkersRunnable(RoutesMapFragment fragment) {
        this.routeMapFragment = fragment;
    }

    @Override
    public void run() {
        // A null list means no marker response has been parsed yet, so nothing is drawn.
        if (routeMapFragment.positions != null) {
            try {
                /**
                 Este bucle dibuja los marcadores en el mapa con las paradas del alumno según su id y la ruta seleccionada.
                 */
                for (int x = 0; x < routeMapFragment.positions.size(); x++) {
                    Ubicacion coords = routeMapFragment.positions.get(x);
                    // After the loop, lastPositionId holds the last location's id, which
                    // RouteDrawRequest sends as "desde".
                    routeMapFragment.lastPositionId = coords.getId();

                    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.noti_bolx6));
                    markerOptions.position(new LatLng(coords.getLatitud(), coords.getLongitud()));
                    routeMapFragment.map.addMarker(markerOptions);

                    // counter is never reset here, so it counts across runs. A first run over A,
                    // B, C draws the lines A→B and B→C and leaves counter at 3. A later run then
                    // starts with a line from C to its first location.
                    if (routeMapFragment.counter > 0) {
                        routeMapFragment.drawPolyline(routeMapFragment.latitude, routeMapFragment.longitude, coords.getLatitud(), coords.getLongitud());
                        routeMapFragment.latitude = coords.getLatitud();
                        routeMapFragment.longitude = coords.getLongitud();
                    } else {
                        routeMapFragment.latitude = coords.getLatitud();
                        routeMapFragment.longitude = coords.getLongitud();
                    }
                    routeMapFragment.counter += 1;
                }
            } catch (Exception e) {
                // Any exception ends the loop early. Markers and lines added before it stay on the
                // map.
                Log.i("Error", e.toString());
            }
        }
    }
}
