/*
 * Volley error callback with an empty body: the error is dropped and the view fragment is left
 * unchanged.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ComposeErrorIgnoringListener implements Response.ErrorListener {
	final ViewMessageFragment fragment;

	ComposeErrorIgnoringListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
