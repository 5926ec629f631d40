/*
 * After a send succeeds, cancels the progress dialog and shows the server's reply text; dismissing
 * that snackbar pops the back stack to leave the screen.
 */
package es.gartetix.casvi.messages;

class SendResponseListener implements com.android.volley.Response.Listener<String> {
    final ComposeMessageFragment2 fragment;

    SendResponseListener(ComposeMessageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.progressDialog.isShowing()){
            fragment.progressDialog.cancel();
        }

        fragment.showSnackbar(response, new SnackbarDismissCallback(this));
    }
}
