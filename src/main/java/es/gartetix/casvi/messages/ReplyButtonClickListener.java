package es.gartetix.casvi.messages;

import android.view.View;

/**
 * On click, submits the compose form through sendForm.
 */
class ReplyButtonClickListener implements View.OnClickListener {
    final ComposeMessageFragment fragment;

    ReplyButtonClickListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sendForm();
    }
}
