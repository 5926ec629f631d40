/*
 * Error handler for the accept-with-comment request that only logs the Volley error, so the list
 * is not reloaded.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;

import com.android.volley.VolleyError;

class SaveInciErrorListener implements com.android.volley.Response.ErrorListener {
    final IncidenciasAdapter adapter;

    SaveInciErrorListener(IncidenciasAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse save", error.toString());
    }
}
