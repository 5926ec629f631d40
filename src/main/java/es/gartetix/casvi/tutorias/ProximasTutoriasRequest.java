/*
 * Builds the POST body for loading upcoming tutorings. Volley calls getParams at send time, and
 * the body names the upcoming query and adds the stored session token; no other filter is sent.
 */
package es.gartetix.casvi.tutorias;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class ProximasTutoriasRequest extends com.android.volley.toolbox.StringRequest {

    final TutoriasFragment2 fragment;

    ProximasTutoriasRequest(TutoriasFragment2 fragment, int method, String url,
                            com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_PROXIMAS_TUTORIAS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }
}
