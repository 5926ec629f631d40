package es.gartetix.casvi.tutorias;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Query for one pupil's tutorias, sent together with the device language.
 */
class TutoriasRequest extends m {
    final TutoriasFragment fragment;

    TutoriasRequest(TutoriasFragment fragment,
                    int method,
                    String url,
                    r.b_2<String> listener,
                    r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TUTORIAS_ALUMNO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // Read when the map is built, so onCreate must have set it. It is null if the fragment had
        // no arguments.
        params.put("id_alumno", fragment.alumnoId);
        // Lowercase language code of the default locale, e.g. "es".
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }
}
