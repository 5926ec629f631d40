package es.gartetix.casvi.messages;

import b.a.a.r.a_2;
import b.a.a.w;

class MessagesErrorListener implements a_2 {
final MessagesFragment2 fragment;

MessagesErrorListener(final MessagesFragment2 fragment) {
    this.fragment = fragment;
}

/**
 * Errors are dropped: nothing is shown and the list stays unchanged.
 */
@Override
public void a(final w error) {
}
}
