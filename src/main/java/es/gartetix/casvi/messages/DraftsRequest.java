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

    DraftsRequest(MessagesFragment2 messagesfragment2, int i, String s, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, s, listener, errorListener);
        fragment = messagesfragment2;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> obj = new HashMap<>();
        obj.put("nQuery", "QUERY_MENSAJES_BORRADORES");
        String s = AppPreferences.getInstance().getToken();
        // The token goes under the key "whereClausure", spelled the same in every request here.
        obj.put("whereClausure", s);
        return obj;
    }
}
