package es.gartetix.casvi.messages;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class DeleteMessageRequest extends m {
final DeleteConfirmListener owner;

DeleteMessageRequest(final DeleteConfirmListener owner, final int method, final String url, final b_2<String> listener, final a_2 errorListener) {
    super(method, url, listener, errorListener);
    this.owner = owner;
}

/**
 * The map names the delete query and carries the stored token and the message id held by the
 * confirming listener.
 */
@Override
protected Map<String, String> g() {
    final HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("nQuery", "QUERY_MENSAJE_BORRAR");
    hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
    hashMap.put("id_mensaje_para", owner.messageId);
    return hashMap;
}
}
