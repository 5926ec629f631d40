package es.gartetix.casvi.incidencias;

import android.util.Log;

import b.a.a.r;
import b.a.a.w;

/**
 * Only logs the failure; nothing on screen is changed here.
 */
class IncidenciasErrorListener implements r.a_2 {
    final IncidenciasFragment fragment;

    IncidenciasErrorListener(IncidenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        Log.e("onResponse incidencias", error.toString());
    }
}
