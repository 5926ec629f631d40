package es.gartetix.casvi.tutorias;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for upcoming appointments; the only parameters are the query name and the stored token.
 */
class ProximasTutoriasRequest extends b.a.a.a.m {

    final TutoriasFragment2 fragment;

    ProximasTutoriasRequest(TutoriasFragment2 fragment, int method, String url,
                            b.a.a.r.b<String> listener, b.a.a.r.a errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_PROXIMAS_TUTORIAS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }
}
