/*
 * Error handler for the edit form's incidence-type request that only logs the error; the type
 * spinner then gets no entries.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;

import com.android.volley.VolleyError;

class TipoEventosErrorListener implements com.android.volley.Response.ErrorListener {
    final EditIncidenciaFragment fragment;

    TipoEventosErrorListener(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse tipoEventos", error.toString());
    }
}
