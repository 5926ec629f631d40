package es.gartetix.casvi;

import b.a.a.r.a_2;
import b.a.a.w;

class AttachmentErrorListener implements a_2 {

    final VerAdjunto activity;

    AttachmentErrorListener(VerAdjunto activity) {
        this.activity = activity;
    }

    @Override
    public void a(w error) {
        // Download errors are ignored
    }
}
