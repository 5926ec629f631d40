package es.gartetix.casvi.messages;

/**
 * On a send error only the progress dialog is closed. No message is shown.
 */
class DismissErrorListener implements b.a.a.r.a_2 {
    final ComposeMessageFragment2 fragment;

    DismissErrorListener(ComposeMessageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
        if (fragment.progressDialog.isShowing()){
            fragment.progressDialog.cancel();
        }
    }
}
