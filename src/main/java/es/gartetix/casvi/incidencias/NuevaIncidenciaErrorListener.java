package es.gartetix.casvi.incidencias;

import android.util.Log;

import b.a.a.w;

class NuevaIncidenciaErrorListener implements b.a.a.r.a_2 {
    final NuevaIncidenciaFragment fragment;

    NuevaIncidenciaErrorListener(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failures are only logged; the user sees no message from here.
     */
    @Override
    public void a(w error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
