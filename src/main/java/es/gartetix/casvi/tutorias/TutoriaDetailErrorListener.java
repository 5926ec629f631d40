package es.gartetix.casvi.tutorias;

import b.a.a.r;
import b.a.a.w;

/**
 * Created with each detail request and holds the fragment that issued it.
 */
class TutoriaDetailErrorListener implements r.a_2 {
    final TutoriaDetailFragment fragment;

    TutoriaDetailErrorListener(TutoriaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w arg0) {

    }
}
