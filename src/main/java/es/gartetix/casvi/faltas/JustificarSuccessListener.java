/*
 * Success callback for a justification. It closes the progress dialog, shows a short snackbar
 * confirming the justification and registers SnackbarCallback, so the list reloads when the
 * snackbar goes away. The reply text itself is not examined.
 */
package es.gartetix.casvi.faltas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.design.widget.Snackbar;

import com.android.volley.Response;

import es.gartetix.casvi.R;

class JustificarSuccessListener implements Response.Listener<String> {
    final FaltasAdapter adapter;
    final ProgressDialog progressDialog;

    JustificarSuccessListener(FaltasAdapter faltasAdapter, ProgressDialog progressDialog) {
        this.adapter = faltasAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        // The adapter's context is cast to Activity to find the snackbar anchor. The adapter must
        // therefore be built with an Activity whose layout contains snackbarFaltas.
        Snackbar snackbar = Snackbar.make(((Activity) this.adapter.context).findViewById(R.id.snackbarFaltas), R.string.faltaJustificada, Snackbar.LENGTH_SHORT);
        snackbar.addCallback(new SnackbarCallback(this));
        snackbar.show();
    }
}
