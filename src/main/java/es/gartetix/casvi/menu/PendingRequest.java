/*
 * POST request for the pending counters. The form body is built from getParams, which sends the
 * query name QUERY_PENDIENTE and the token held by AppPreferences in the whereClausure field.
 */
package es.gartetix.casvi.menu;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class PendingRequest extends StringRequest {
    final MainFragment owner;

    PendingRequest(MainFragment owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on every call, so the token is read at the moment the body is
        // produced.
        Map<String, String> parameters = new HashMap<String, String>();
        //Get pending counters
        parameters.put("nQuery", "QUERY_PENDIENTE");
        parameters.put("whereClausure", AppPreferences.getInstance().getToken());
        return parameters;
    }
}
