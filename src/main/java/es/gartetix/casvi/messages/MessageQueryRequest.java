/*
 * Volley string request for the message list. Its POST form body names the QUERY_MENSAJES query
 * and carries the current token from AppPreferences.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class MessageQueryRequest extends com.android.volley.toolbox.StringRequest {
    final MessagesFragment owner;

    MessageQueryRequest(MessagesFragment messagesFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super( method, url, listener, errorListener);
        owner = messagesFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_MENSAJES");

        // The token travels under the whereClausure key. The map is rebuilt on every getParams
        // call, so it holds the token current when Volley builds the body.
        params.put("whereClausure", AppPreferences.getInstance().getToken());

        return params;
    }
};
