package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import es.gartetix.casvi.AppPreferences;

/**
 * Form parameters for the sent-folder query; it is created as a POST, and the token goes under
 * "whereClausure".
 */
class SentRequest extends StringRequest {
    final MessagesFragment2 fragment;

    SentRequest(MessagesFragment2 messagesfragment2, int i, String s, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, s, listener, errorListener);
        fragment = messagesfragment2;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> obj = new HashMap<>();
        obj.put("nQuery", "QUERY_MENSAJES_ENVIADOS");
        String s = AppPreferences.getInstance().getToken();
        obj.put("whereClausure", s);
        return obj;
    }
}
