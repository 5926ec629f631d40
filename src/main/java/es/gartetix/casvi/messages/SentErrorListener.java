package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed sent-folder request is ignored, with no message and no retry.
 */
class SentErrorListener implements Response.ErrorListener {
    final MessagesFragment2 fragment;

    SentErrorListener(MessagesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
