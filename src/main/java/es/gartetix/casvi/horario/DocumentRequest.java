/*
 * Request for one group document, built on CasviRequest, whose constructor takes the error
 * listener before the success listener. The form carries the user token from CasviApplication, the
 * fragment's idAlumno and the document id.
 */
package es.gartetix.casvi.horario;

import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.network.CasviRequest;

import java.util.HashMap;
import java.util.Map;

class DocumentRequest extends CasviRequest {
    final HorarioFragment fragment;
    final String documentId;

    DocumentRequest(HorarioFragment horarioFragment, int method, String url, Response.ErrorListener errorListener, Response.Listener listener, String documentId) {
        super(method, url, errorListener, listener);
        this.fragment = horarioFragment;
        this.documentId = documentId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", CasviApplication.getInstance().getUserToken());
        hashMap.put("id_alumno", this.fragment.idAlumno);
        hashMap.put("doc", this.documentId);
        return hashMap;
    }
}
