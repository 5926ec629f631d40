/*
 * Volley error callback with an empty body: the error is dropped and the compose fragment keeps
 * its current state.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecipientsErrorIgnoringListener implements Response.ErrorListener {
	final ComposeMessageFragment2 fragment;

	RecipientsErrorIgnoringListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
