/*
 * Volley string request whose POST form carries the delete-message query name, the saved session
 * token and the message id held by the confirming listener.
 */
package es.gartetix.casvi.messages;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class DeleteMessageRequest extends StringRequest {
final DeleteConfirmListener owner;

DeleteMessageRequest(final DeleteConfirmListener owner, final int method, final String url, final Listener<String> listener, final ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.owner = owner;
}

@Override
protected Map<String, String> getParams() {
    // Volley calls this while it builds the request body, so the token and the id are read at send
    // time, not when the request object is created.
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_MENSAJE_BORRAR");
    hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
    hashMap.put("id_mensaje_para", owner.messageId);
    return hashMap;
}
}
