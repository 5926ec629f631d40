package es.gartetix.casvi.agenda;

import android.app.Fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Removes one agenda entry, named by id_evento.
 */
class EventDeleteRequest extends StringRequest {
    final Fragment fragment;
    final String eventId;

    EventDeleteRequest(Fragment agendaEventFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String eventId) {
        super(method, url, listener, errorListener);
        this.fragment = agendaEventFragment;
        this.eventId = eventId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_EVENTO_BORRAR");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_evento", this.eventId);
        return params;
    }
}
