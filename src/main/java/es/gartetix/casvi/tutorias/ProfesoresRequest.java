package es.gartetix.casvi.tutorias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Query for the pupil's profesores. alumnoId is read from the fragment each time the map is built.
 */
class ProfesoresRequest extends StringRequest {
    final SolicitarTutoriaFragment fragment;

    ProfesoresRequest(SolicitarTutoriaFragment fragment,
                      int method,
                      String url,
                      Response.Listener<String> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_PROFESORES");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_alumno", this.fragment.alumnoId);
        return params;
    }
}
