package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

final class UnregisterRequest extends m {

    UnregisterRequest(int method, String url, b_2<String> listener, a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("regId", CasviApplication.getInstance().getPupilLastName());
        return params;
    }
}
