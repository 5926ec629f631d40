package es.gartetix.casvi.messages;

import b.a.a.r.a_2;
import b.a.a.w;

class ComposeErrorListener implements a_2 {
final ComposeMessageFragment fragment;

ComposeErrorListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

/**
 * Errors are dropped here and the user gets no feedback.
 */
@Override
public void a(final w error) {
}
}
