package es.gartetix.casvi.infogrupo;

import b.a.a.r;
import b.a.a.w;

import es.gartetix.casvi.CasviHelper;

class GrupoInfoErrorListener implements r.a_2 {
    final InfoGrupoFragment fragment;

    GrupoInfoErrorListener(InfoGrupoFragment infoGrupoFragment) {
        this.fragment = infoGrupoFragment;
    }

    @Override
    public void a(w error) {
        // Shows a connection error only; no adapter is set on this path.
        CasviHelper.showConnectionError(this.fragment.getActivity());
    }
}
