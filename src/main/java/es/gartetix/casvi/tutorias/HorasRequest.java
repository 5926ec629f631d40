package es.gartetix.casvi.tutorias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Query for one profesor's slots on one day. Callers pass dia formatted by
 * SolicitarTutoriaFragment.dateFormat.
 */
class HorasRequest extends m {
    final SolicitarTutoriaFragment fragment;
    final String profesorId;
    final String dia;

    HorasRequest(SolicitarTutoriaFragment fragment,
                 int method,
                 String url,
                 r.b_2<String> listener,
                 r.a_2 errorListener,
                 String profesorId,
                 String dia) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.profesorId = profesorId;
        this.dia = dia;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_HORAS_TUTORIAS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_profesor", this.profesorId);
        params.put("dia", this.dia);
        return params;
    }
}
