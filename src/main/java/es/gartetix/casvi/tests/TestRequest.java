package es.gartetix.casvi.tests;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the key/value map for the test query. Values are read each time the map is built, not at
 * construction.
 */
class TestRequest extends m {
    final TestsFragment fragment;

    TestRequest(TestsFragment fragment,
                int method,
                String url,
                r.b_2<String> listener,
                r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_TEST");
        params.put("whereClausure", AppPreferences.getInstance().getToken());
        // A user id equal to the literal string "null" is sent as "0".
        params.put("id_alumno", (CasviApplication.getInstance().getUserData().getId().equals("null")) ? "0" : CasviApplication.getInstance().getUserData().getId());
        return params;
    }
}
