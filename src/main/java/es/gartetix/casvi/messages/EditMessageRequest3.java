package es.gartetix.casvi.messages;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class EditMessageRequest3 extends m {
final ComposeMessageFragment fragment;

EditMessageRequest3(final ComposeMessageFragment fragment, final int method, final String url, final b_2<String> listener, final a_2 errorListener) {
    super(method, url, listener, errorListener);
    this.fragment = fragment;
}

/**
 * Names the edit query with the stored token. fragment.messageId is read when the map is built, so
 * it must already be set.
 */
@Override
protected Map<String, String> g() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_MENSAJE_EDITAR");
    hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
    hashMap.put("id_mensaje", fragment.messageId);
    return hashMap;
}
}
