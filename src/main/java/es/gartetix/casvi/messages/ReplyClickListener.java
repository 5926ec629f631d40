/*
 * Click handler that only calls showRecipientDialog on the compose fragment.
 */
package es.gartetix.casvi.messages;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
	final ComposeMessageFragment2 fragment;

	ReplyClickListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.showRecipientDialog();
	}
}
