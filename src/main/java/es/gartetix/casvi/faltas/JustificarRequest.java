/*
 * POST request that submits one justification. Its form carries the query name, the stored token
 * under whereClausure, the absence id and the user's text. Responses go to the listeners supplied
 * by FaltasAdapter.justificar.
 */
package es.gartetix.casvi.faltas;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class JustificarRequest extends StringRequest {
    final FaltasAdapter adapter;
    final String idAsistencia;
    final String justificacion;

    /**
     * idAsistencia is the absence id and justificacion the justification text; the other four
     * arguments go to the superclass unchanged.
     */
    JustificarRequest(FaltasAdapter faltasAdapter, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String idAsistencia, String justificacion) {
        super(method, url, listener, errorListener);
        this.adapter = faltasAdapter;
        this.idAsistencia = idAsistencia;
        this.justificacion = justificacion;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the request body, so the token is read at send
        // time rather than when the request was created.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("nQuery", "QUERY_FALTAS_JUSTIFICAR");
        hashMap.put("whereClausure", AppPreferences.getInstance().getToken());
        hashMap.put("idAsistencia", this.idAsistencia);
        hashMap.put("justificacion", this.justificacion);
        return hashMap;
    }
}
