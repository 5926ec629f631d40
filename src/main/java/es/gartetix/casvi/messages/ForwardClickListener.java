/*
 * Click handler that calls send on the compose fragment, with no checks of its own.
 */
package es.gartetix.casvi.messages;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final ComposeMessageFragment2 fragment;

	ForwardClickListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.send();
	}
}
