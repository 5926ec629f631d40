package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import es.gartetix.casvi.AppPreferences;

/**
 * Fetches one message for display; its id goes under "id_mensaje_para", not the "id_mensaje" key
 * used by the reply and forward requests.
 */
class MessageByIdRequest extends StringRequest {
    final ViewMessageFragment fragment;
    final String messageId;

    MessageByIdRequest(ViewMessageFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String messageId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_MENSAJE_ID");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_mensaje_para", messageId);
        return params;
    }
}
