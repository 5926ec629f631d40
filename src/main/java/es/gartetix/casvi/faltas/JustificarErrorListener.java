package es.gartetix.casvi.faltas;

import android.app.ProgressDialog;

import b.a.a.r;
import b.a.a.w;

/**
 * On failure only the progress dialog closes; no message is shown and the list is not reloaded.
 */
class JustificarErrorListener implements r.a_2 {
    final FaltasAdapter adapter;
    final ProgressDialog progressDialog;

    JustificarErrorListener(FaltasAdapter faltasAdapter, ProgressDialog progressDialog) {
        this.adapter = faltasAdapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(w wVar) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }
}
