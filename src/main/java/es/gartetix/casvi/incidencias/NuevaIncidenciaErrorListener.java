package es.gartetix.casvi.incidencias;

import android.util.Log;

import com.android.volley.VolleyError;

class NuevaIncidenciaErrorListener implements com.android.volley.Response.ErrorListener {
    final NuevaIncidenciaFragment fragment;

    NuevaIncidenciaErrorListener(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failures are only logged; the user sees no message from here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
