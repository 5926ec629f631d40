package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

class VersionRequest extends b.a.a.a.m {
    final MainActivity activity;

    VersionRequest(MainActivity activity, int method, String url, b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("ANDROID", CasviHelper.getAppVersion());
        return params;
    }
}
