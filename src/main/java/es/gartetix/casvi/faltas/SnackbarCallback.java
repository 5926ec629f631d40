/*
 * Snackbar callback that ties the end of the confirmation message to a list reload. It reaches the
 * Refreshable through the success listener and its adapter.
 */
package es.gartetix.casvi.faltas;

import android.support.design.widget.Snackbar;

class SnackbarCallback extends Snackbar.Callback {
    final JustificarSuccessListener successListener;

    SnackbarCallback(JustificarSuccessListener justificarSuccessListener) {
        super();
        this.successListener = justificarSuccessListener;
    }

    // Reloads the list once the confirmation snackbar goes away
    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        // This runs for every dismissal event, whether the snackbar timed out or was swiped away.
        this.successListener.adapter.refreshable.refresh();
    }
}
