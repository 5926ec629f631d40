package es.gartetix.casvi.agenda;

import android.app.Fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the agenda entries of one pupil.
 */
class AgendaRequest extends StringRequest {
    final Fragment fragment;
    final String alumno;

    AgendaRequest(Fragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String alumno) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.alumno = alumno;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_AGENDA");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_alumno", this.alumno);
        return params;
    }
}
