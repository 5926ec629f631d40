/*
 * POST request for the message list, sending the QUERY_MENSAJES query name and the saved session
 * token; the reply and any error go to the listeners given at construction.
 */
package es.gartetix.casvi.messages;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class MessagesRequest extends StringRequest {
final MessagesFragment2 listFragment;

MessagesRequest(final MessagesFragment2 listFragment, final int method, final String url, final Listener<String> listener, final ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.listFragment = listFragment;
}

@Override
protected Map<String, String> getParams() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_MENSAJES");
    // The token is read when Volley builds the body, not when the request object is created.
    hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
    return hashMap;
}
}
