package es.gartetix.casvi.incidencias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class TipoIncidenciaRequest extends m {
    final EditIncidenciaFragment fragment;

    TipoIncidenciaRequest(EditIncidenciaFragment fragment, int method, String url, r.b_2 listener,
            r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Asks for the incidence type list in the device language; unlike the save requests, no school
     * code is sent.
     */
    @Override
    protected Map<String, String> g() {
        Map<String, String> map = new HashMap<>();
        map.put("nQuery", "QUERY_TIPO_INCIDENCIA");
        map.put("whereClausure", AppPreferences.getInstance().getToken());
        map.put("device_lang", Locale.getDefault().getLanguage());
        return map;
    }

}
