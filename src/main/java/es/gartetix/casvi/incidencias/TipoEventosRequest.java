package es.gartetix.casvi.incidencias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class TipoEventosRequest extends m {
    final NuevaIncidenciaFragment fragment;

    TipoEventosRequest(NuevaIncidenciaFragment fragment, int method, String url, r.b_2<String> responseListener, r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        // Fresh map per call with the query name and the session token from AppPreferences.
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_TIPO_INCIDENCIA");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Device language code, such as "es" or "en", read again on every call.
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }
}
