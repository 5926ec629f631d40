package es.gartetix.casvi.messages;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import es.gartetix.casvi.AppPreferences;

/**
 * Form parameters for the drafts query; MessagesFragment2 creates it as a POST.
 */
class DraftsRequest extends StringRequest {
    final MessagesFragment2 fragment;

    DraftsRequest(MessagesFragment2 fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_MENSAJES_BORRADORES");
        // The token goes under the key "whereClausure", spelled the same in every request here.
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        return params;
    }
}
