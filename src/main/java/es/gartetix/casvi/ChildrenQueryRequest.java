package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

class ChildrenQueryRequest extends b.a.a.a.m {
    final MainActivity activity;
    final AppPreferences preferences;

    ChildrenQueryRequest(MainActivity activity, int method, String url, b.a.a.r.b_2<String> listener,
                                 b.a.a.r.a_2 errorListener, AppPreferences preferences) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_HIJOS");
        params.put("whereClausure", preferences.getToken());
        return params;
    }
}
