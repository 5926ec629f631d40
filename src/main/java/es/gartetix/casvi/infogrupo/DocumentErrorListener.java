/*
 * Failure callback for a document download: it only cancels the progress dialog that loadDocument
 * showed before queueing, and gives the user no message.
 */
package es.gartetix.casvi.infogrupo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DocumentErrorListener implements Response.ErrorListener {
    final InfoGrupoFragment fragment;

    DocumentErrorListener(InfoGrupoFragment infoGrupoFragment) {
        this.fragment = infoGrupoFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.progressDialog.cancel();
    }
}
