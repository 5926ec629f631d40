/*
 * Builds the POST sent when a listed tutoring is accepted. Volley calls getParams to form-encode
 * the body, which names the accept query, carries the stored session token and the slot id given
 * at construction.
 */
package es.gartetix.casvi.tutorias;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AceptarTutoriaRequest extends com.android.volley.toolbox.StringRequest {

    final TutoriasAdapter adapter;
    final String idTutoria;

    AceptarTutoriaRequest(TutoriasAdapter adapter, int method, String url,
                          com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String idTutoria) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.idTutoria = idTutoria;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TUTORIA_ACEPTAR");
        // The token is read when Volley builds the body, not when the request object is created,
        // so the token current at send time is the one sent.
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("idTutoriaCita", idTutoria);
        return params;
    }

}
