/*
 * When the version request fails, logs the Volley error and shows the shared connection error; no
 * progress dialog exists yet at this stage, so none is closed.
 */
package es.gartetix.casvi;

import android.util.Log;

class VersionCheckErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    VersionCheckErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(MainActivity.TAG, "Error al comprobar la versión" + error.toString());
        CasviHelper.showConnectionError(activity);
    }
}
