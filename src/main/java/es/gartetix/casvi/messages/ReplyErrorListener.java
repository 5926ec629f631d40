package es.gartetix.casvi.messages;

/**
 * A failed reply load is ignored; the form keeps whatever it already shows.
 */
class ReplyErrorListener implements b.a.a.r.a_2 {

    final ComposeMessageFragment2 fragment;

    ReplyErrorListener(ComposeMessageFragment2 fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void a(b.a.a.w error) {
    }

}
