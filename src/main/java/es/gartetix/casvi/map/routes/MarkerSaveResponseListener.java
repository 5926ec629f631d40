/*
 * Receives the server's reply to saveMarker. The reply is only logged, and the stored fragment is
 * never read.
 */
package es.gartetix.casvi.map.routes;

import android.util.Log;

class MarkerSaveResponseListener implements com.android.volley.Response.Listener<String> {
    final LocationMonitorFragment locationFragment;

    MarkerSaveResponseListener(LocationMonitorFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse saveMarker", response);
    }
}
