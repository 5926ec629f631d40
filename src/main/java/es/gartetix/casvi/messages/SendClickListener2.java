/*
 * Click handler that opens the staff dialog on the ComposeMessageFragment it was built with,
 * whatever view was clicked.
 */
package es.gartetix.casvi.messages;

import android.view.View;

class SendClickListener2 implements View.OnClickListener {
    final ComposeMessageFragment owner;

    SendClickListener2(ComposeMessageFragment composeMessageFragment) {
        owner = composeMessageFragment;
    }

    @Override
    public void onClick(View v) {
        owner.showStaffDialog();
    }
}
