/*
 * Volley string request that posts the children query; the caller supplies method, URL and
 * listeners, and this class adds only the form fields.
 */
package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

class ChildrenQueryRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;
    final AppPreferences preferences;

    ChildrenQueryRequest(MainActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener,
                                 com.android.volley.Response.ErrorListener errorListener, AppPreferences preferences) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this while building the body, so the token is read from preferences at send
        // time; an absent token is sent as an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_HIJOS");
        params.put("whereClausure", preferences.getToken());
        return params;
    }
}
