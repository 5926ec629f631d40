/*
 * Error callback paired with RecipientsRequest; it keeps a reference to the ComposeMessageFragment
 * it was created for.
 */
package es.gartetix.casvi.messages;

class StaffErrorListener implements com.android.volley.Response.ErrorListener {

    final ComposeMessageFragment fragment;

    StaffErrorListener(ComposeMessageFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }

}
