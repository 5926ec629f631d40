/*
 * Success callback that only logs the raw reply at info level; the fragment it holds is not
 * touched.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

class ReadResponseListener implements Response.Listener<String> {
	final ViewMessageFragment fragment;

	ReadResponseListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("onResponse Leido", response);
	}
}
