package es.gartetix.casvi.messages;

import android.view.View;

/**
 * On click, sends the draft held in messageId with an empty second argument.
 */
class SendDraftClickListener implements View.OnClickListener {
    final ViewMessageFragment fragment;

    SendDraftClickListener(ViewMessageFragment viewmessagefragment) {
        fragment = viewmessagefragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sendDraft(fragment.messageId, "");
    }
}
