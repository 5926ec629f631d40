package es.gartetix.casvi.agenda;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class EventTypesRequest2 extends com.android.volley.toolbox.StringRequest {
    final AgendaEventFragment fragment;

    EventTypesRequest2(AgendaEventFragment fragment, int method, String url,
                       com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TIPO_EVENTO");
        // The token is read from AppPreferences each time getParams() runs, not when the request is built.
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Sends only the language code, such as "es", without a country.
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }
}
