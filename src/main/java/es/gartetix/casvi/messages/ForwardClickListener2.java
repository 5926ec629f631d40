package es.gartetix.casvi.messages;

import android.view.View;

/**
 * On click, asks to confirm deleting the message held in lastMessageId.
 */
class ForwardClickListener2 implements View.OnClickListener {
    final ViewMessageFragment fragment;

    ForwardClickListener2(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmDelete(fragment.lastMessageId);
    }
}
