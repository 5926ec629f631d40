/*
 * POST that adds an agenda entry. The form values are fixed at construction, while the token and
 * the pupil id are read in getParams, which Volley calls when the body is built.
 */
package es.gartetix.casvi.agenda;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class SaveEventRequest extends StringRequest {
    final String date;
    final NewEventFragment fragment;
    final String text;
    final String time;
    final String typeId;

    SaveEventRequest(NewEventFragment newEventFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String id_tipo, String dia, String hora, String texto) {
        super(method, url, listener, errorListener);
        this.fragment = newEventFragment;
        this.typeId = id_tipo;
        this.date = dia;
        this.time = hora;
        this.text = texto;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_EVENTO_ADD");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_evento", "");
        params.put("idtipo", this.typeId);
        params.put("dia", this.date);
        // hora may be empty when no time was chosen; it is sent as is.
        params.put("hora", this.time);
        params.put("texto", this.text);
        // Read at send time, so it reflects the pupil selected at that moment, not when save was
        // clicked.
        params.put("id_alumno", CasviApplication.getInstance().getPupilId());
        return params;
    }
}
