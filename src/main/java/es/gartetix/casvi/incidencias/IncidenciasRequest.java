package es.gartetix.casvi.incidencias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class IncidenciasRequest extends m {
    final IncidenciasFragment fragment;

    IncidenciasRequest(IncidenciasFragment fragment, int method, String url, r.b_2<String> responseListener, r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        // Every call builds a fresh map naming the query and carrying the session token from
        // AppPreferences under "whereClausure".
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_INCIDENCIAS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }
}
