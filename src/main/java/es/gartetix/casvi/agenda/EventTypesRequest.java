/*
 * POST request for the event-type list. Volley calls getParams when it builds the body, so the
 * token and the device language are read at that moment.
 */
package es.gartetix.casvi.agenda;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class EventTypesRequest extends StringRequest {
    final NewEventFragment fragment;

    EventTypesRequest(NewEventFragment newEventFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = newEventFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_TIPO_EVENTO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // ISO language code of the device's default locale, for example "es".
        params.put("device_lang", Locale.getDefault().getLanguage());
        return params;
    }
}
