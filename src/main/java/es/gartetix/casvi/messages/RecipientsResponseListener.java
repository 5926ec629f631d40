/*
 * Builds the compose fragment's recipient data from a JSON array reply. allRecipients gets one
 * Destinatario per item, selected and recipientLabels are parallel arrays of the same length, and
 * selectedRecipients starts empty. loadByType runs only after all of these exist, and then the to
 * field shows a prompt and is enabled.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Destinatario;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecipientsResponseListener implements Response.Listener<String> {
	final ComposeMessageFragment2 fragment;

	RecipientsResponseListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONArray items = new JSONArray(response);
			this.fragment.allRecipients = new ArrayList();

			for (int index = 0; index < items.length(); ++index) {
				JSONObject item = items.getJSONObject(index);
				Destinatario recipient = new Destinatario(item);
				this.fragment.allRecipients.add(recipient);
			}

			// Both arrays are sized after the parse loop, so index i in each refers to
			// allRecipients item i. Every selection flag starts false.
			this.fragment.selected = new boolean[this.fragment.allRecipients.size()];
			this.fragment.recipientLabels = new CharSequence[this.fragment.allRecipients.size()];

			for (int index = 0; index < this.fragment.allRecipients.size(); ++index) {
				// Each label reads first name, a space, last name, a comma and a space, then the
				// detail text.
				this.fragment.recipientLabels[index] = this.fragment.allRecipients.get(index).getFirstName() + " " + this.fragment.allRecipients.get(index).getLastName() + ", " + this.fragment.allRecipients.get(index).getDetail();
			}

			this.fragment.selectedRecipients = new ArrayList();
			this.fragment.loadByType();
			this.fragment.toField.setText(R.string.seleccionarMensaje);
			this.fragment.toField.setEnabled(true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
