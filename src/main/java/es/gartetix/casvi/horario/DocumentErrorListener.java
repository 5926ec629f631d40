/*
 * Failure callback for a document download. It closes the fragment's progress dialog, which
 * downloadDocument creates before queuing the request, and shows no message.
 */
package es.gartetix.casvi.horario;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DocumentErrorListener implements Response.ErrorListener {
    final HorarioFragment fragment;

    DocumentErrorListener(HorarioFragment horarioFragment) {
        this.fragment = horarioFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.progressDialog.cancel();
    }
}
