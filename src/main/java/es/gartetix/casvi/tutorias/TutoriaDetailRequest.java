package es.gartetix.casvi.tutorias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Query for a single tutoria by id. The id is fixed at construction, while the token is read each
 * time the map is built.
 */
class TutoriaDetailRequest extends m {
    final TutoriaDetailFragment fragment;

    final String tutoriaId;

    TutoriaDetailRequest(TutoriaDetailFragment fragment,
                         int method,
                         String url,
                         r.b_2<String> listener,
                         r.a_2 errorListener,
                         String tutoriaId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.tutoriaId = tutoriaId;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TUTORIA_ID");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_tutoria", this.tutoriaId);
        return params;
    }
}
