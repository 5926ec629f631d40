/*
 * Form parameters for downloading one document. Volley reads getParams when it sends the request,
 * combining the user token from CasviApplication, the student id the fragment holds at that moment
 * and the document id given to the constructor. The success listener receives the raw
 * NetworkResponse.
 */
package es.gartetix.casvi.documentos;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.network.CasviRequest;

import java.util.HashMap;
import java.util.Map;

class DocumentoFileRequest extends CasviRequest {

    final DocumentosFragment fragment;
    final String doc;

    /**
     * The error listener comes before the success listener here, in the order this constructor
     * passes them on to CasviRequest.
     */
    DocumentoFileRequest(DocumentosFragment fragment, int method, String url, Response.ErrorListener errorListener,
                         Response.Listener<NetworkResponse> listener, String doc) {
        super(method, url, errorListener, listener);

        this.fragment = fragment;
        this.doc = doc;
    }

    @Override
    protected Map<String,String> getParams(){

        // parámetros de la petición
        Map<String,String> params = new HashMap<String, String>();
        params.put("token", CasviApplication.getInstance().getUserToken());
        params.put("id_alumno", fragment.idAlumno);
        params.put("doc", doc);

        return params;
    }
}
