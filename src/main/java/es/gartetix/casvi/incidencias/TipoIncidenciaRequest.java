/*
 * Volley POST request for the list of incidence types used by the edit form. Its reply goes to the
 * listener the fragment supplies, which is TipoEventosResponse in EditIncidenciaFragment.
 */
package es.gartetix.casvi.incidencias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class TipoIncidenciaRequest extends StringRequest {
    final EditIncidenciaFragment fragment;

    TipoIncidenciaRequest(EditIncidenciaFragment fragment, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Only the query name, the session token and the language are sent; unlike the add and edit
     * requests, no school code is included.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("nQuery", "QUERY_TIPO_INCIDENCIA");
        map.put("whereClausure", AppPreferences.getInstance().getToken());
        map.put("device_lang", Locale.getDefault().getLanguage());
        return map;
    }

}
