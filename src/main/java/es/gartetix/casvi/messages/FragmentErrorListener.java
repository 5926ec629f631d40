package es.gartetix.casvi.messages;

import b.a.a.r.a_2;
import b.a.a.w;

class FragmentErrorListener implements a_2 {
final ComposeMessageFragment fragment;

FragmentErrorListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

/**
 * Errors are ignored; no feedback reaches the fragment.
 */
@Override
public void a(final w error) {
}
}
