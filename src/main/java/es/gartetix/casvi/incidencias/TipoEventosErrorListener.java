package es.gartetix.casvi.incidencias;

import android.util.Log;

import b.a.a.w;

class TipoEventosErrorListener implements b.a.a.r.a_2 {
    final EditIncidenciaFragment fragment;

    TipoEventosErrorListener(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failure is only logged; the type spinner is not touched.
     */
    @Override
    public void a(w error) {
        Log.e("onResponse tipoEventos", error.toString());
    }
}
