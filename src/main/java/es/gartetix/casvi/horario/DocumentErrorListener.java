package es.gartetix.casvi.horario;

import b.a.a.r;
import b.a.a.w;

class DocumentErrorListener implements r.a_2 {
    final HorarioFragment fragment;

    DocumentErrorListener(HorarioFragment horarioFragment) {
        this.fragment = horarioFragment;
    }

    @Override
    public void a(w wVar) {
        // downloadDocument creates the dialog before queuing this request, so it is never null
        // here.
        this.fragment.progressDialog.cancel();
    }
}
