package es.gartetix.casvi.tutorias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Query for one profesor's slots on one day. Callers pass dia formatted by
 * SolicitarTutoriaFragment.dateFormat.
 */
class HorasRequest extends StringRequest {
    final SolicitarTutoriaFragment fragment;
    final String profesorId;
    final String dia;

    HorasRequest(SolicitarTutoriaFragment fragment,
                 int method,
                 String url,
                 Response.Listener<String> listener,
                 Response.ErrorListener errorListener,
                 String profesorId,
                 String dia) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.profesorId = profesorId;
        this.dia = dia;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_HORAS_TUTORIAS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_profesor", this.profesorId);
        params.put("dia", this.dia);
        return params;
    }
}
