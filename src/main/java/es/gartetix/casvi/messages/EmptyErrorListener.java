/*
 * Error listener for requests made by DeleteConfirmListener; its empty body gives no feedback on
 * failure.
 */
package es.gartetix.casvi.messages;

class EmptyErrorListener implements com.android.volley.Response.ErrorListener {
    final DeleteConfirmListener fragment;

    EmptyErrorListener(DeleteConfirmListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
