package es.gartetix.casvi.comunicados;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class ReadRequest extends com.android.volley.toolbox.StringRequest {
    final BulletinFragment fragment;
    final String recipientId;

    ReadRequest(BulletinFragment fragment, int method, String url,
                          com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String recipientId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.recipientId = recipientId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_MENSAJE_LEIDO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // The id is fixed when the request is built.
        params.put("id_mensaje_para", recipientId);
        return params;
    }
}
