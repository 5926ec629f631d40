package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import es.gartetix.casvi.AppPreferences;

/**
 * Form parameters for loading a message to answer: the query name, the user's token and the
 * message id.
 */
class ReplyMessageRequest extends StringRequest {
    final ComposeMessageFragment fragment;
    final String messageId;

    ReplyMessageRequest(ComposeMessageFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String messageId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_RESPONDER_MENSAJE");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // This request uses the key "id_mensaje", while MessageByIdRequest uses "id_mensaje_para".
        params.put("id_mensaje", messageId);
        return params;
    }
}
