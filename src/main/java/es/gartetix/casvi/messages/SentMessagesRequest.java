/*
 * Volley request from the messages screen for the user's sent messages.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class SentMessagesRequest extends com.android.volley.toolbox.StringRequest {

    final MessagesFragment fragment;

    SentMessagesRequest(MessagesFragment fragmento, int method, String url,
                        com.android.volley.Response.Listener<String> listener,
                        com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragmento;
    }

    @Override
    protected Map<String, String> getParams() {
        // Same shape as AnnouncementsRequest: only the query name differs, and the AppPreferences
        // token is read when the body is built.
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_MENSAJES_ENVIADOS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }


}
