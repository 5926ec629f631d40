package es.gartetix.casvi.incidencias;

import android.util.Log;

import b.a.a.r;
import b.a.a.w;

class TipoEventosErrorListener2 implements r.a_2 {
    final NuevaIncidenciaFragment fragment;

    TipoEventosErrorListener2(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs only; the type spinner gets no adapter on this path.
     */
    @Override
    public void a(w error) {
        Log.e("onResponse tipoEventos", error.toString());
    }
}
