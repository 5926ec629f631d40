/*
 * Volley error callback for the incident-type query used by the new-incident form; it only logs
 * the error, so the type spinner keeps whatever adapter it already had.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TipoEventosErrorListener2 implements Response.ErrorListener {
    final NuevaIncidenciaFragment fragment;

    TipoEventosErrorListener2(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse tipoEventos", error.toString());
    }
}
