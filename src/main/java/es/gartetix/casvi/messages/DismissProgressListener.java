package es.gartetix.casvi.messages;

import b.a.a.r.a_2;
import b.a.a.w;

class DismissProgressListener implements a_2 {
final ViewMessageFragment fragment;

DismissProgressListener(final ViewMessageFragment fragment) {
    this.fragment = fragment;
}

/**
 * Errors only cancel a showing progress dialog; no message is shown.
 */
@Override
public void a(final w error) {
    if (fragment.progressDialog.isShowing()) {
        fragment.progressDialog.cancel();
    }
}
}
