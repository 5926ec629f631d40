package es.gartetix.casvi.tutorias;

import android.util.Log;

import b.a.a.r;
import b.a.a.w;

class ProfesoresErrorListener implements r.a_2 {
    final SolicitarTutoriaFragment fragment;

    ProfesoresErrorListener(SolicitarTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        // Only logs; the spinner keeps whatever adapter it already had.
        Log.e("onResponse profesores", error.toString());
    }
}
