/*
 * Leaves the composing screen when the send confirmation snackbar closes by popping the activity's
 * fragment back stack; any dismiss event triggers it, including timeout.
 */
package es.gartetix.casvi.messages;

import android.support.design.widget.Snackbar;

class SnackbarDismissCallback extends Snackbar.Callback {
    final SendResponseListener listener;

    SnackbarDismissCallback(SendResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        listener.fragment.getActivity().getFragmentManager().popBackStack();
    }
}
