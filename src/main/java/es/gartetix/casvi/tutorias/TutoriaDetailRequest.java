package es.gartetix.casvi.tutorias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Query for a single tutoria by id. The id is fixed at construction, while the token is read each
 * time the map is built.
 */
class TutoriaDetailRequest extends StringRequest {
    final TutoriaDetailFragment fragment;

    final String tutoriaId;

    TutoriaDetailRequest(TutoriaDetailFragment fragment,
                         int method,
                         String url,
                         Response.Listener<String> listener,
                         Response.ErrorListener errorListener,
                         String tutoriaId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.tutoriaId = tutoriaId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TUTORIA_ID");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_tutoria", this.tutoriaId);
        return params;
    }
}
