package es.gartetix.casvi.comunicados;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AcceptRequest extends com.android.volley.toolbox.StringRequest {
    final LeerComunicadoFragment fragment;

    AcceptRequest(LeerComunicadoFragment fragment, int method, String url,
                        com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_COMUNICADO_ACEPTAR");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Uses the recipient id, read from fragment.comunicado when getParams() runs.
        params.put("id_mensaje_para", fragment.comunicado.getRecipientId());
        return params;
    }
}
