/*
 * Error listener for a document download that only cancels the progress dialog opened by
 * openDocumento, showing no message to the user.
 */
package es.gartetix.casvi.documentos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissErrorListener implements Response.ErrorListener {

    final DocumentosFragment fragment;

    DismissErrorListener(DocumentosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.cancel();
    }
}
