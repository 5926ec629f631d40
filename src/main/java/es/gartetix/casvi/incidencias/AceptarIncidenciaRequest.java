/*
 * Volley POST request that marks an incidence as accepted with a comment.
 * IncidenciasAdapter.guardarComentario builds it with the event id and the typed text, and Volley
 * sends the fields from getParams as the form body.
 */
package es.gartetix.casvi.incidencias;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class AceptarIncidenciaRequest extends StringRequest {
    final IncidenciasAdapter adapter;
    final String idEvento;
    final String comentario;

    AceptarIncidenciaRequest(IncidenciasAdapter adapter, int method, String url, Response.Listener listener,
                             Response.ErrorListener errorListener, String idEvento, String comentario)
    {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.idEvento = idEvento;
        this.comentario = comentario;
    }

    /**
     * Volley calls this when it builds the body, so the token is read from AppPreferences at send
     * time, not when the request object was made.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("nQuery", "QUERY_INCIDENCIA_ACEPTAR");
        map.put("whereClausure", AppPreferences.getInstance().getToken());
        map.put("id_evento", idEvento);
        map.put("comentario", comentario);
        return map;
    }
}
