package es.gartetix.casvi.messages;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class DeletedMessagesRequest extends m {
final MessagesFragment2 owner;

DeletedMessagesRequest(final MessagesFragment2 owner, final int method, final String url, final b_2<String> listener, final a_2 errorListener) {
    super(method, url, listener, errorListener);
    this.owner = owner;
}

/**
 * Names the deleted-messages query and carries only the stored token, with no message id, unlike
 * the delete query.
 */
@Override
protected Map<String, String> g() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_MENSAJES_ELIMINADOS");
    hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
    return hashMap;
}
}
