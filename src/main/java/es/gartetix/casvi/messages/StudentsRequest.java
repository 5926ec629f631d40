/*
 * Volley request from ComposeMessageFragment for the student list, sent after the staff list
 * arrives.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class StudentsRequest extends com.android.volley.toolbox.StringRequest {

    final ComposeMessageFragment fragment;

    StudentsRequest(ComposeMessageFragment fragmento, int method, String url,
                    com.android.volley.Response.Listener<String> listener,
                    com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragmento;
    }

    @Override
    protected Map<String, String> getParams() {
        // The parameters match RecipientsRequest except for the query name; both use the
        // CasviApplication token and the school code.
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_ALUMNOS");
        params.put("whereClausure", CasviApplication.getInstance().getUserToken());
        params.put("centro", CasviApplication.getInstance().getSchoolCode());
        return params;
    }

}
