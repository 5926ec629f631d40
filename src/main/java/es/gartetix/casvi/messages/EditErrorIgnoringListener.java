package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback with an empty body, so a failed unread request changes nothing.
 */
class EditErrorIgnoringListener implements Response.ErrorListener {
	final ViewMessageFragment fragment;

	EditErrorIgnoringListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
