package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import es.gartetix.casvi.AppPreferences;

/**
 * Form parameters for loading a message to forward: the query name, the user's token and the id
 * under "id_mensaje".
 */
class ForwardRequest extends StringRequest {
    final ComposeMessageFragment fragment;
    final String messageId;

    ForwardRequest(ComposeMessageFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String messageId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_REENVIAR_MENSAJE");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_mensaje", messageId);
        return params;
    }
}
