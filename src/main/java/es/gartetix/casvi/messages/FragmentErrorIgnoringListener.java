/*
 * Volley error callback with an empty body: the error is dropped and the compose fragment is left
 * unchanged.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FragmentErrorIgnoringListener implements Response.ErrorListener {
	final ComposeMessageFragment2 fragment;

	FragmentErrorIgnoringListener(ComposeMessageFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
