package es.gartetix.casvi.messages;

import android.view.View;

/**
 * On click, opens the reply screen for messageId with an empty second argument.
 */
class DeleteClickListener implements View.OnClickListener {
    final ViewMessageFragment fragment;

    DeleteClickListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openReplyScreen(fragment.messageId, "");
    }
}
