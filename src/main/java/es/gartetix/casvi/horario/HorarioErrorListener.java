package es.gartetix.casvi.horario;

import b.a.a.r;
import b.a.a.w;

import es.gartetix.casvi.CasviHelper;

/**
 * A failed schedule request shows the connection error, and no adapter is set.
 */
class HorarioErrorListener implements r.a_2 {
    final HorarioFragment fragment;

    HorarioErrorListener(HorarioFragment horarioFragment) {
        this.fragment = horarioFragment;
    }

    @Override
    public void a(w wVar) {
        CasviHelper.showConnectionError(this.fragment.getActivity());
    }
}
