package es.gartetix.casvi.messages;

import android.view.View;

/**
 * On click, marks the message held in lastMessageId as unread.
 */
class ComposeClickListener2 implements View.OnClickListener {
    final ViewMessageFragment fragment;

    ComposeClickListener2(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.markAsUnread(fragment.lastMessageId);
    }
}
