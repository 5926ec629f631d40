package es.gartetix.casvi.tutorias;

import android.util.Log;

/**
 * Failures are only logged; the list stays as it was.
 */
class ProximasTutoriasErrorListener implements b.a.a.r.a {

    final TutoriasFragment2 fragment;

    ProximasTutoriasErrorListener(TutoriasFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
        Log.e("onResponse tutorias", error.toString());
    }

}
