/*
 * Form parameters for the document list query. The map holds a fixed query name, the token from
 * AppPreferences and the fragment's student id, all read when Volley builds the request body.
 */
package es.gartetix.casvi.documentos;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import es.gartetix.casvi.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class ListDocumentosRequest extends StringRequest {

    final DocumentosFragment fragment;

    ListDocumentosRequest(DocumentosFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.fragment = fragment;
    }

    @Override
    protected Map<String,String> getParams(){

        // parámetros de la petición
        Map<String,String> params = new HashMap<String, String>();
        params.put("nQuery","QUERY_DOC_ALUMNO");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // idAlumno is read from the fragment at send time and is null when the fragment had no
        // arguments.
        params.put("id_alumno", fragment.idAlumno);

        return params;
    }
}
