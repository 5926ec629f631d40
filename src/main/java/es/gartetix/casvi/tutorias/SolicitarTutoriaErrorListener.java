package es.gartetix.casvi.tutorias;

import android.util.Log;

/**
 * On failure only the dialog closes and the error is logged; the form stays open for another
 * attempt.
 */
class SolicitarTutoriaErrorListener implements b.a.a.r.a {

    final SolicitudTutoriaFragment fragment;

    SolicitarTutoriaErrorListener(SolicitudTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.cancel();
        }
        Log.e("onResponse solicitudTut", error.toString());
    }

}
