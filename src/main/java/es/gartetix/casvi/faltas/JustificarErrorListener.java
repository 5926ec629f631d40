/*
 * Failure callback for a justification. It only closes the progress dialog opened by
 * FaltasAdapter.justificar, leaving the list untouched and showing no message.
 */
package es.gartetix.casvi.faltas;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JustificarErrorListener implements Response.ErrorListener {
    final FaltasAdapter adapter;
    final ProgressDialog progressDialog;

    JustificarErrorListener(FaltasAdapter faltasAdapter, ProgressDialog progressDialog) {
        this.adapter = faltasAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The isShowing check skips a dialog that is already closed.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }
}
