/*
 * POST request for the list of incident types, sending the query name, the stored token and the
 * device language as form fields.
 */
package es.gartetix.casvi.incidencias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class TipoEventosRequest extends StringRequest {
    final NuevaIncidenciaFragment fragment;

    TipoEventosRequest(NuevaIncidenciaFragment fragment, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_TIPO_INCIDENCIA");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Locale.getLanguage gives the language code of the device's default locale, such as es
        // for a Spanish locale.
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }
}
