/*
 * Uses the reply as the display text of the to field and adds one Destinatario whose id is the
 * first comma-separated entry of recipients, so "12,40" adds only 12. The field is then disabled.
 * selectedRecipients must already exist before this runs.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.model.Destinatario;

class ResponderLoadListener implements Response.Listener<String> {
	final String recipients;
	final ComposeMessageFragment2 fragment;

	ResponderLoadListener(ComposeMessageFragment2 fragment, String recipients) {
		this.fragment = fragment;
		this.recipients = recipients;
	}

	@Override
	public void onResponse(String response) {
		Log.i("rellenarResponder", response);
		String recipientId = this.recipients.split(",")[0];
		Destinatario recipient = new Destinatario();
		recipient.setId(recipientId);
		this.fragment.selectedRecipients.add(recipient);
		this.fragment.toField.setText(response);
		this.fragment.toField.setEnabled(false);
	}
}
