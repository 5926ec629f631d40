package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors loading the message to forward are ignored, and the form fields stay unchanged.
 */
class ForwardErrorListener implements Response.ErrorListener {
    final ComposeMessageFragment fragment;

    ForwardErrorListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
