/*
 * Logs the Volley error under the same tag the success listener uses, so a failed read mark shows
 * only in the log.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReadMessageErrorListener implements Response.ErrorListener {
	final MessagesFragment fragment;

	ReadMessageErrorListener(MessagesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("onResponse Leido", error.toString());
	}
}
