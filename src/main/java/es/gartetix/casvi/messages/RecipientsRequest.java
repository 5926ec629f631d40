/*
 * Volley request for the staff recipients offered in ComposeMessageFragment; loadStaff routes its
 * answer to StaffResponseListener.
 */
package es.gartetix.casvi.messages;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class RecipientsRequest extends com.android.volley.toolbox.StringRequest {

    final ComposeMessageFragment fragment;

    RecipientsRequest(ComposeMessageFragment fragmento, int method, String url,
                      com.android.volley.Response.Listener<String> listener,
                      com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragmento;
    }

    @Override
    protected Map<String, String> getParams() {
        // The token comes from CasviApplication instead of AppPreferences, and centro sends the
        // school code with it; both are read when Volley builds the body.
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_DESTINATARIOS");
        params.put("whereClausure", CasviApplication.getInstance().getUserToken());
        params.put("centro", CasviApplication.getInstance().getSchoolCode());
        return params;
    }

}
