/*
 * Volley string request for the course and group list of the composing screen; getParams posts the
 * query name, the user token and the school code as form fields.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class CursoGrupoRequest extends com.android.volley.toolbox.StringRequest {
    final ComposeMessageFragment fragment;

    CursoGrupoRequest(ComposeMessageFragment fragment, int method, String url, com.android.volley.Response.Listener listener,
                      com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {

        // Volley calls getParams when it builds the body, so token and school code are read at
        // send time.
        Map<String, String> params = new HashMap<String, String>();
        params.put("nQuery", "QUERY_CURSO_GRUPO");
        params.put("whereClausure", CasviApplication.getInstance().getUserToken());
        params.put("centro", CasviApplication.getInstance().getSchoolCode());

        return params;
    }

}
