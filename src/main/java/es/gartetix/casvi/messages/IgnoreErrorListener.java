/*
 * Error listener for the composing screen with an empty body, so a failed request leaves the
 * screen unchanged.
 */
package es.gartetix.casvi.messages;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    final ComposeMessageFragment fragment;

    IgnoreErrorListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
