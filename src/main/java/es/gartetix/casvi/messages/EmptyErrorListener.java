package es.gartetix.casvi.messages;

/**
 * Delete errors are dropped silently and the message list is not refreshed.
 */
class EmptyErrorListener implements b.a.a.r.a_2 {
    final DeleteConfirmListener fragment;

    EmptyErrorListener(DeleteConfirmListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
    }
}
