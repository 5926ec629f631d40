package es.gartetix.casvi.comunicados;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AnnouncementsRequest extends com.android.volley.toolbox.StringRequest {
    final BulletinFragment fragment;

    AnnouncementsRequest(BulletinFragment fragment, int method, String url,
                         com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_LISTADO_COMUNICADOS");
        // Token read from AppPreferences when getParams() runs.
        params.put("whereClausure", AppPreferences.getInstance().getToken());

        return params;
    }
}
