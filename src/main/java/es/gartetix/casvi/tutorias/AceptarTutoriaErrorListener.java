package es.gartetix.casvi.tutorias;

import android.util.Log;

/**
 * Failures are only logged; the user sees no message.
 */
class AceptarTutoriaErrorListener implements b.a.a.r.a {

    final TutoriasAdapter adapter;

    AceptarTutoriaErrorListener(TutoriasAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(b.a.a.w error) {
        Log.e(TutoriasAdapter.TAG, "onResponse tutorias " + error.toString());
    }

}
