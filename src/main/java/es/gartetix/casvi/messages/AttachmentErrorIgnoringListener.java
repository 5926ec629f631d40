/*
 * Volley error callback with an empty body: a failed request is dropped without logging and the
 * fragment stays unchanged.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttachmentErrorIgnoringListener implements Response.ErrorListener {
	final ViewMessageFragment fragment;

	AttachmentErrorIgnoringListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
