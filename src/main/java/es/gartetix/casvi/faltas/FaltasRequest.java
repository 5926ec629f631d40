/*
 * POST request for all absences of the session. The form carries the query name, the stored token
 * under the key whereClausure and the device language code, for example "es" for a Spanish locale.
 * The reply string goes to the listener given at construction.
 */
package es.gartetix.casvi.faltas;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class FaltasRequest extends StringRequest {
    final FaltasFragment fragment;

    FaltasRequest(FaltasFragment faltasFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = faltasFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("nQuery", "QUERY_TODAS_FALTAS");
        hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
        hashMap.put("device_lang", Locale.getDefault().getLanguage());
        return hashMap;
    }
}
