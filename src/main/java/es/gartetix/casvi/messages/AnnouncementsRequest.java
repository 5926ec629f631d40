/*
 * Volley string request, made for the messages screen, that asks the server for the announcements
 * list.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AnnouncementsRequest extends com.android.volley.toolbox.StringRequest {

    final MessagesFragment fragment;

    AnnouncementsRequest(MessagesFragment fragmento, int method, String url,
                         com.android.volley.Response.Listener<String> listener,
                         com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragmento;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this when it builds the request body, so the token is read at send time;
        // nQuery names the server query and whereClausure carries the token from AppPreferences.
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_LISTADO_COMUNICADOS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }

}
