package es.gartetix.casvi.messages;

/**
 * After a successful send, closes the progress dialog and shows the response text. The snackbar
 * callback then pops the back stack.
 */
class SendResponseListener implements b.a.a.r.b_2<String> {
    final ComposeMessageFragment2 fragment;

    SendResponseListener(ComposeMessageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
        if (fragment.progressDialog.isShowing()){
            fragment.progressDialog.cancel();
        }

        fragment.showSnackbar(response, new SnackbarDismissCallback(this));
    }
}
