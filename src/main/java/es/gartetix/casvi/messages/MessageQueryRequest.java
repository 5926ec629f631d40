package es.gartetix.casvi.messages;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class MessageQueryRequest extends b.a.a.a.m {
    final MessagesFragment owner;

    MessageQueryRequest(MessagesFragment messagesFragment, int i, String s, b.a.a.r.b_2<String> responseListener, b.a.a.r.a_2 emptyErrorListener) {
        super( i, s, responseListener, emptyErrorListener);
        owner = messagesFragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_MENSAJES");

        params.put("whereClausure", AppPreferences.getInstance().getToken());

        return params;
    }
};
