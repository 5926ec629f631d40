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

    ForwardRequest(ComposeMessageFragment composemessagefragment, int i, String s, Response.Listener listener, Response.ErrorListener errorListener, String s1) {
        super(i, s, listener, errorListener);
        fragment = composemessagefragment;
        messageId = s1;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> obj = new HashMap<>();
        obj.put("nQuery", "QUERY_REENVIAR_MENSAJE");
        String s = AppPreferences.getInstance().getToken();
        obj.put("whereClausure", s);
        obj.put("id_mensaje", messageId);
        return obj;
    }
}
