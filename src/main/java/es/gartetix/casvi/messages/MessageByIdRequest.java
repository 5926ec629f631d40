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

    MessageByIdRequest(ViewMessageFragment viewmessagefragment, int i, String s, Response.Listener listener, Response.ErrorListener errorListener, String s1) {
        super(i, s, listener, errorListener);
        fragment = viewmessagefragment;
        messageId = s1;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> obj = new HashMap<>();
        obj.put("nQuery", "QUERY_MENSAJE_ID");
        String s = AppPreferences.getInstance().getToken();
        obj.put("whereClausure", s);
        obj.put("id_mensaje_para", messageId);
        return obj;
    }
}
