/*
 * Dialog button handler with an empty body, so a click has only the dialog's default effect of
 * closing it.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final ReplySendClickListener fragment;

    DialogDismissListener2(ReplySendClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
