package es.gartetix.casvi.infogrupo;

import b.a.a.r;
import b.a.a.w;

class DocumentErrorListener implements r.a_2 {
    final InfoGrupoFragment fragment;

    DocumentErrorListener(InfoGrupoFragment infoGrupoFragment) {
        this.fragment = infoGrupoFragment;
    }

    @Override
    public void a(w error) {
        // Hides the progress dialog; no message is shown for the failure.
        this.fragment.progressDialog.cancel();
    }
}
