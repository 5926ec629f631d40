/*
 * Volley error callback with an empty body: the error is dropped and the compose fragment's fields
 * stay as they were.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForwardErrorIgnoringListener implements Response.ErrorListener {
	final ComposeMessageFragment2 fragment;

	ForwardErrorIgnoringListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
