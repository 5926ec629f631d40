package es.gartetix.casvi.tutorias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Query for the pupil's profesores. alumnoId is read from the fragment each time the map is built.
 */
class ProfesoresRequest extends m {
    final SolicitarTutoriaFragment fragment;

    ProfesoresRequest(SolicitarTutoriaFragment fragment,
                      int method,
                      String url,
                      r.b_2<String> listener,
                      r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_PROFESORES");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_alumno", this.fragment.alumnoId);
        return params;
    }
}
