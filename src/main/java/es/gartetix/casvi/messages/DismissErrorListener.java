/*
 * On a failed send, cancels the fragment's progress dialog if it is still showing; no error
 * message is shown.
 */
package es.gartetix.casvi.messages;

class DismissErrorListener implements com.android.volley.Response.ErrorListener {
    final ComposeMessageFragment2 fragment;

    DismissErrorListener(ComposeMessageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (fragment.progressDialog.isShowing()){
            fragment.progressDialog.cancel();
        }
    }
}
