package es.gartetix.casvi.messages;

import b.a.a.r.a_2;
import b.a.a.w;

class InboxErrorListener implements a_2 {
final MessagesFragment2 listFragment;

InboxErrorListener(final MessagesFragment2 listFragment) {
    this.listFragment = listFragment;
}

/**
 * Errors are ignored, so the inbox stays as it was.
 */
@Override
public void a(final w error) {
}
}
