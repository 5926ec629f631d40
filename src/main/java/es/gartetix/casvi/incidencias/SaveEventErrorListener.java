/*
 * Error handler for the edit save request that only logs the Volley error, so the edit form stays
 * open with its values.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;

import com.android.volley.VolleyError;

class SaveEventErrorListener implements com.android.volley.Response.ErrorListener {
    final EditIncidenciaFragment fragment;

    SaveEventErrorListener(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
