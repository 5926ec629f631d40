/*
 * Builds the POST body that asks for one tutoring slot. When Volley sends the request, getParams
 * reads the student id and the slot from the owning form fragment, then adds the session token and
 * the typed comment.
 */
package es.gartetix.casvi.tutorias;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class SolicitarTutoriaRequest extends com.android.volley.toolbox.StringRequest {

    final SolicitudTutoriaFragment fragment;
    final String comentario;

    SolicitarTutoriaRequest(SolicitudTutoriaFragment fragment, int method, String url,
                            com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String comentario) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.comentario = comentario;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_SOLICITAR_TUTORIA");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_alumno", fragment.idAlumno);
        // The slot id is turned into text with String.valueOf. The comment is sent exactly as
        // given, so an empty comment goes out as an empty field.
        params.put("idTutoriaCita", String.valueOf(fragment.tutoria.getAppointmentId()));
        params.put("comentario", comentario);
        return params;
    }

}
