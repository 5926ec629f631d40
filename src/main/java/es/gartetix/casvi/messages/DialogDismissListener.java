/*
 * Dialog button callback that does nothing, so pressing the button only closes the dialog.
 */
package es.gartetix.casvi.messages;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final ReplySendClickListener dialog;

	DialogDismissListener(ReplySendClickListener dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
	}
}
