/*
 * POST request for the incident list, carrying the query name and the stored token as form fields.
 */
package es.gartetix.casvi.incidencias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class IncidenciasRequest extends StringRequest {
    final IncidenciasFragment fragment;

    IncidenciasRequest(IncidenciasFragment fragment, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this when it builds the POST body and sends the map form-encoded;
        // whereClausure carries the token from AppPreferences.
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_INCIDENCIAS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }
}
