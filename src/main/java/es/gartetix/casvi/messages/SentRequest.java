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

    SentRequest(MessagesFragment2 fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_MENSAJES_ENVIADOS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }
}
