package es.gartetix.casvi.tests;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the key/value map for the test query. Values are read each time the map is built, not at
 * construction.
 */
class TestRequest extends StringRequest {
    final TestsFragment fragment;

    TestRequest(TestsFragment fragment,
                int method,
                String url,
                Response.Listener<String> listener,
                Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TEST");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // A user id equal to the literal string "null" is sent as "0".
        params.put("id_alumno", (CasviApplication.getInstance().getUserData().getPupilId().equals("null")) ? "0" : CasviApplication.getInstance().getUserData().getPupilId());
        return params;
    }
}
