/*
 * Logs the server reply verbatim at info level; the reply is neither parsed nor checked.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

class ReadMessageResponseListener implements Response.Listener<String> {
	final MessagesFragment fragment;

	ReadMessageResponseListener(MessagesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("onResponse Leido", response);
	}
}
