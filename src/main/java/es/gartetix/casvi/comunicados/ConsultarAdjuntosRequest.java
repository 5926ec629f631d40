/*
 * Builds the form body for one message's attachments query. Volley calls getParams when it sends
 * the request, so the token is read from AppPreferences at send time, not when the request is
 * built. The map holds a fixed query name, that token and the message id given to the constructor.
 */
package es.gartetix.casvi.comunicados;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form request for the attachments of one message. It is answered by
 * AttachmentsResponseListener.
 */
class ConsultarAdjuntosRequest extends StringRequest {

    final LeerComunicadoFragment fragment;
    final String idMensaje;

    ConsultarAdjuntosRequest(LeerComunicadoFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String idMensaje) {
        super(method, url, listener, errorListener);

        this.fragment = fragment;
        this.idMensaje = idMensaje;
    }

    @Override
    protected Map<String, String> getParams() {
        // parámetros de la petición
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_ADJUNTOS");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        params.put("id_mensaje", idMensaje);

        return params;
    }
}
