package es.gartetix.casvi.infogrupo;

import b.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.network.CasviRequest;

import java.util.HashMap;
import java.util.Map;

class DocumentRequest extends CasviRequest {
    final InfoGrupoFragment fragment;
    final String documentId;

    DocumentRequest(InfoGrupoFragment infoGrupoFragment, int method, String url, r.a_2 errorListener, r.b_2<m> responseListener, String documentId) {
        super(method, url, errorListener, responseListener);
        this.fragment = infoGrupoFragment;
        this.documentId = documentId;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap();
        // The key is "token", but the value is the user id from CasviApplication, not the session
        // token the other queries send.
        params.put("token", CasviApplication.getInstance().getUserId());
        params.put("id_alumno", this.fragment.alumnoId);
        // documentId is the Seleccion id of the clicked document row.
        params.put("doc", this.documentId);
        return params;
    }
}
