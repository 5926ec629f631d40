package es.gartetix.casvi.incidencias;

import android.util.Log;

import b.a.a.w;

class SaveEventErrorListener implements b.a.a.r.a_2 {
    final EditIncidenciaFragment fragment;

    SaveEventErrorListener(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failure is only logged; the edit form stays as it was.
     */
    @Override
    public void a(w error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
