/*
 * POST request for one student's group information, sent as form fields: the query name, the
 * stored token and the student id taken from the fragment.
 */
package es.gartetix.casvi.infogrupo;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class GrupoInfoRequest extends StringRequest {
    final InfoGrupoFragment fragment;

    GrupoInfoRequest(InfoGrupoFragment infoGrupoFragment, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = infoGrupoFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("nQuery", "QUERY_FICHA_DATOS_GRUPO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // alumnoId is null if the fragment was created without arguments.
        params.put("id_alumno", this.fragment.alumnoId);
        return params;
    }
}
