package es.gartetix.casvi.tutorias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Query for one pupil's tutorias, sent together with the device language.
 */
class TutoriasRequest extends StringRequest {
    final TutoriasFragment fragment;

    TutoriasRequest(TutoriasFragment fragment,
                    int method,
                    String url,
                    Response.Listener<String> listener,
                    Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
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
