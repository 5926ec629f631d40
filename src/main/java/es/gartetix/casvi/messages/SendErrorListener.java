package es.gartetix.casvi.messages;

/**
 * A failed student-list request is ignored; the compose form keeps its current state.
 */
class SendErrorListener implements b.a.a.r.a_2 {

    final ComposeMessageFragment fragment;

    SendErrorListener(ComposeMessageFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void a(b.a.a.w error) {

    }

}
