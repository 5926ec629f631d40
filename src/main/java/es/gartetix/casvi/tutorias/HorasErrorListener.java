package es.gartetix.casvi.tutorias;

import android.util.Log;

import b.a.a.r;
import b.a.a.w;

class HorasErrorListener implements r.a_2 {
    final SolicitarTutoriaFragment fragment;

    HorasErrorListener(SolicitarTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        // Only logs; the slot list keeps showing the previous result.
        Log.e("onResponse diasTuto", error.toString());
    }
}
