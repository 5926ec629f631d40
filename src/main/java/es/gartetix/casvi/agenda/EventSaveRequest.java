package es.gartetix.casvi.agenda;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Same fields as SaveEventRequest, plus id_evento naming the entry being changed.
 */
class EventSaveRequest extends StringRequest {
    final AgendaEventFragment fragment;
    final String typeId;
    final String date;
    final String time;
    final String text;

    EventSaveRequest(AgendaEventFragment agendaEventFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String id_tipo, String dia, String hora, String texto) {
        super(method, url, listener, errorListener);
        this.fragment = agendaEventFragment;
        this.typeId = id_tipo;
        this.date = dia;
        this.time = hora;
        this.text = texto;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_EVENTO_EDITAR");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_evento", this.fragment.agenda.getId());
        params.put("idtipo", this.typeId);
        params.put("dia", this.date);
        params.put("hora", this.time);
        params.put("texto", this.text);
        params.put("id_alumno", CasviApplication.getInstance().getPupilId());
        return params;
    }
}
