package es.gartetix.casvi.tutorias;

import android.util.Log;

import b.a.a.r;
import b.a.a.w;

class TutoriasErrorListener implements r.a_2 {
    final TutoriasFragment fragment;

    TutoriasErrorListener(TutoriasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        // Only logs the error; the list view is left unchanged.
        Log.e("onResponse tutorias", error.toString());
    }
}
