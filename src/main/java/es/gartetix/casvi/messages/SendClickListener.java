/*
 * Click handler for the compose screen's send control; it opens the fragment's recipient dialog
 * instead of sending at once.
 */
package es.gartetix.casvi.messages;

import android.view.View;

class SendClickListener implements View.OnClickListener {
final ComposeMessageFragment fragment;

SendClickListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(final View view) {
    fragment.showRecipientDialog();
}
}
