/*
 * Error listener for the attachments query that drops every Volley error, so on failure the
 * fragment gets no callback and shows no message.
 */
package es.gartetix.casvi.comunicados;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {

    final LeerComunicadoFragment fragment;

    IgnoreErrorListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // do nothing
    }
}
