package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed drafts request is ignored, and the list keeps its previous content.
 */
class DraftsErrorListener implements Response.ErrorListener {
    final MessagesFragment2 fragment;

    DraftsErrorListener(MessagesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
