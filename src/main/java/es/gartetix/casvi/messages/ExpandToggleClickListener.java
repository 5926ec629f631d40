/*
 * Toggles toView between one line and up to 40 lines. Any height other than one collapses it back
 * to one, and moreButton shows "-" when expanded and "+" when collapsed.
 */
package es.gartetix.casvi.messages;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {
	final ViewMessageFragment fragment;

	ExpandToggleClickListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (this.fragment.toView.getMaxLines() == 1) {
			this.fragment.toView.setMaxLines(40);
			this.fragment.moreButton.setText("-");
		} else {
			this.fragment.toView.setMaxLines(1);
			this.fragment.moreButton.setText("+");
		}

	}
}
