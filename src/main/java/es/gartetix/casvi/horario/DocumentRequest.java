package es.gartetix.casvi.horario;

import b.a.a.r;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.network.CasviRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor takes the error listener before the success listener, the reverse order of the
 * other requests here.
 */
class DocumentRequest extends CasviRequest {
    final HorarioFragment fragment;
    final String documentId;

    DocumentRequest(HorarioFragment horarioFragment, int i, String str, r.a_2 errorListener, r.b_2 listener, String str2) {
        super(i, str, errorListener, listener);
        this.fragment = horarioFragment;
        this.documentId = str2;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> hashMap = new HashMap<>();
        // Here token carries the user id, not the preference token the query requests send.
        hashMap.put("token", CasviApplication.getInstance().getUserId());
        hashMap.put("id_alumno", this.fragment.idAlumno);
        hashMap.put("doc", this.documentId);
        return hashMap;
    }
}
