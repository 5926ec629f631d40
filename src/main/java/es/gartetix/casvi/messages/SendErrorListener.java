/*
 * Error callback paired with StudentsRequest; it keeps a reference to the ComposeMessageFragment
 * it was created for.
 */
package es.gartetix.casvi.messages;

class SendErrorListener implements com.android.volley.Response.ErrorListener {

    final ComposeMessageFragment fragment;

    SendErrorListener(ComposeMessageFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }

}
