package es.gartetix.casvi.agenda;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class EventTypesRequest2 extends b.a.a.a.m {
    final AgendaEventFragment fragment;

    EventTypesRequest2(AgendaEventFragment fragment, int method, String url,
                       b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TIPO_EVENTO");
        // The token is read from AppPreferences each time g() runs, not when the request is built.
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Sends only the language code, such as "es", without a country.
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }
}
