package es.gartetix.casvi.comedor;

import b.a.a.r;
import b.a.a.w;

class MenuErrorListener implements r.a_2 {
    final CanteenFragment fragment;

    MenuErrorListener(CanteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {

    }
}
