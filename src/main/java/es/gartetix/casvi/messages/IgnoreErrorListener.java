package es.gartetix.casvi.messages;

/**
 * Error callback that discards the error, so the fragment is never told.
 */
class IgnoreErrorListener implements b.a.a.r.a_2 {
    final ComposeMessageFragment fragment;

    IgnoreErrorListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
    }
}
