package es.gartetix.casvi.comunicados;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AcceptRequest extends b.a.a.a.m {
    final LeerComunicadoFragment fragment;

    AcceptRequest(LeerComunicadoFragment fragment, int method, String url,
                        b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_COMUNICADO_ACEPTAR");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Uses the recipient id, read from fragment.comunicado when g() runs.
        params.put("id_mensaje_para", fragment.comunicado.getRecipientId());
        return params;
    }
}
