package es.gartetix.casvi.comunicados;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AnnouncementsRequest extends b.a.a.a.m {
    final BulletinFragment fragment;

    AnnouncementsRequest(BulletinFragment fragment, int method, String url,
                         b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_LISTADO_COMUNICADOS");
        // Token read from AppPreferences when g() runs.
        params.put("whereClausure", AppPreferences.getInstance().getToken());

        return params;
    }
}
