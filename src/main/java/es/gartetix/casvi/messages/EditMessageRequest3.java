/*
 * POST request that fetches one saved message for editing, sending the edit query name, the saved
 * session token and the fragment's messageId.
 */
package es.gartetix.casvi.messages;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class EditMessageRequest3 extends StringRequest {
final ComposeMessageFragment fragment;

EditMessageRequest3(final ComposeMessageFragment fragment, final int method, final String url, final Listener<String> listener, final ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.fragment = fragment;
}

@Override
protected Map<String, String> getParams() {
    // The token and fragment.messageId are read when Volley builds the body, so the id must
    // already be set on the fragment when Volley sends the request.
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_MENSAJE_EDITAR");
    hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
    hashMap.put("id_mensaje", fragment.messageId);
    return hashMap;
}
}
