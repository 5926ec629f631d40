package es.gartetix.casvi.messages;

/**
 * Failures are ignored; the messages fragment keeps whatever lists it already shows.
 */
class OutboxErrorListener implements b.a.a.r.a_2 {

    final MessagesFragment fragment;

    OutboxErrorListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void a(b.a.a.w error) {

    }
}
