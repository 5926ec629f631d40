/*
 * Volley string request that reports a message as read: getParams posts the query name, the saved
 * token and the message id given at construction. Params are built when Volley sends the request,
 * so the token is the one stored at that moment.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class MensajeLeidoRequest extends com.android.volley.toolbox.StringRequest {
    final ViewMessageFragment fragment;
    final String messageId;

    MensajeLeidoRequest(ViewMessageFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener,
                        String messageId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        params.put("nQuery", "QUERY_MENSAJE_LEIDO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_mensaje_para", messageId);

       return params;
    }
}
