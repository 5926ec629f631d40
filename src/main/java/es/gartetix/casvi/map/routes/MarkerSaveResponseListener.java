package es.gartetix.casvi.map.routes;

import android.util.Log;

class MarkerSaveResponseListener implements b.a.a.r.b_2<String> {
    final LocationMonitorFragment locationFragment;

    MarkerSaveResponseListener(LocationMonitorFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void a(String response) {
        // Only logs the body; nothing on screen changes and the body is not checked.
        Log.i("onResponse saveMarker", response);
    }
}
