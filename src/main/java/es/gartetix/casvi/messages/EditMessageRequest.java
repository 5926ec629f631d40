/*
 * Volley request that asks the server for a saved message so that ComposeMessageFragment2 can edit
 * it.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class EditMessageRequest extends com.android.volley.toolbox.StringRequest {
    final ComposeMessageFragment2 fragment;

    EditMessageRequest(ComposeMessageFragment2 fragmento, int method, String url,
                       com.android.volley.Response.Listener<String> listener,
                       com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragmento;
    }

    @Override
    protected Map<String, String> getParams() {
        // Params are built when Volley sends the request, so id_mensaje is the fragment's
        // messageId at that moment, not its value when the request was created.
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_MENSAJE_EDITAR");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_mensaje", fragment.messageId);
        return params;
    }
}
