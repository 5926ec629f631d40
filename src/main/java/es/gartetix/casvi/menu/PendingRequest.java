package es.gartetix.casvi.menu;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class PendingRequest extends m {
    final MainFragment owner;

    PendingRequest(MainFragment owner, int method, String url, r.b_2<String> listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> parameters = new HashMap<String, String>();
        //Get pending counters
        parameters.put("nQuery", "QUERY_PENDIENTE");
        parameters.put("whereClausure", AppPreferences.getInstance().getToken());
        return parameters;
    }
}
