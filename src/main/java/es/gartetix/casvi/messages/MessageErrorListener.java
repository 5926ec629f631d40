package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors loading a single message are ignored, so nothing is shown.
 */
class MessageErrorListener implements Response.ErrorListener {
    final ViewMessageFragment fragment;

    MessageErrorListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
