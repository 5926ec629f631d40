/*
 * Volley error callback for the incident-list query: it only writes the error to the log and
 * leaves the list and the screen unchanged.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IncidenciasErrorListener implements Response.ErrorListener {
    final IncidenciasFragment fragment;

    IncidenciasErrorListener(IncidenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse incidencias", error.toString());
    }
}
