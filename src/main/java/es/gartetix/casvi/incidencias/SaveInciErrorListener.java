package es.gartetix.casvi.incidencias;

import android.util.Log;

import b.a.a.w;

class SaveInciErrorListener implements b.a.a.r.a_2 {
    final IncidenciasAdapter adapter;

    SaveInciErrorListener(IncidenciasAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Failure is only logged; no message reaches the user.
     */
    @Override
    public void a(w error) {
        Log.e("onResponse save", error.toString());
    }
}
