package es.gartetix.casvi.comunicados;

import android.util.Log;

import b.a.a.w;

class AcceptErrorListener implements b.a.a.r.a_2 {
    final LeerComunicadoFragment fragment;

    AcceptErrorListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        // Only logs. The button stays enabled so the user can try again.
        Log.e("onResponse Leido", error.toString());
    }
}
