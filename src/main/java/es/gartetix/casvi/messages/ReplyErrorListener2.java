package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reply-load errors are ignored, so the form stays as it was.
 */
class ReplyErrorListener2 implements Response.ErrorListener {
    final ComposeMessageFragment fragment;

    ReplyErrorListener2(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
