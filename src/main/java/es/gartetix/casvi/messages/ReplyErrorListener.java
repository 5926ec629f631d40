/*
 * Error callback paired with the reply request; it keeps a reference to the
 * ComposeMessageFragment2 it was created for.
 */
package es.gartetix.casvi.messages;

class ReplyErrorListener implements com.android.volley.Response.ErrorListener {

    final ComposeMessageFragment2 fragment;

    ReplyErrorListener(ComposeMessageFragment2 fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }

}
