/*
 * POST request for one group document's raw bytes, which are delivered as a NetworkResponse to
 * DocumentResponseListener.
 */
package es.gartetix.casvi.infogrupo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.network.CasviRequest;

import java.util.HashMap;
import java.util.Map;

class DocumentRequest extends CasviRequest {
    final InfoGrupoFragment fragment;
    final String documentId;

    /**
     * Unlike the StringRequest subclasses, this constructor takes the error listener before the
     * response listener.
     */
    DocumentRequest(InfoGrupoFragment infoGrupoFragment, int method, String url, Response.ErrorListener errorListener, Response.Listener<NetworkResponse> responseListener, String documentId) {
        super(method, url, errorListener, responseListener);
        this.fragment = infoGrupoFragment;
        this.documentId = documentId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Uses the token from CasviApplication, not the one from AppPreferences; id_alumno is the
        // student id the fragment received as its argument.
        Map<String, String> params = new HashMap();
        params.put("token", CasviApplication.getInstance().getUserToken());
        params.put("id_alumno", this.fragment.alumnoId);
        params.put("doc", this.documentId);
        return params;
    }
}
