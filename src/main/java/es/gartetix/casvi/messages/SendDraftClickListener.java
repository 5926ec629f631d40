package es.gartetix.casvi.messages;

import android.view.View;

/**
 * On click, opens the forward screen for the message held in messageId, with an empty subject.
 */
class SendDraftClickListener implements View.OnClickListener {
    final ViewMessageFragment fragment;

    SendDraftClickListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openForwardScreen(fragment.messageId, "");
    }
}
