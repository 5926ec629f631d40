package es.gartetix.casvi.faltas;

import b.a.a.r;
import b.a.a.w;

/**
 * Errors are ignored; the list keeps whatever it showed before.
 */
class FaltasErrorListener implements r.a_2 {
    final FaltasFragment fragment;

    FaltasErrorListener(FaltasFragment faltasFragment) {
        this.fragment = faltasFragment;
    }

    @Override
    public void a(w wVar) {
    }
}
