/*
 * Logs the reply, then replaces the main content with a new MessagesFragment without adding to the
 * back stack, so Back cannot undo this replacement.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.R;

class UnreadResponseListener implements Response.Listener<String> {
	final ViewMessageFragment fragment;

	UnreadResponseListener(ViewMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("onResponse NoLeido", response);
		this.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, MessagesFragment.newInstance()).commit();
	}
}
