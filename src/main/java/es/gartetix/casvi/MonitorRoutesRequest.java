package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

class MonitorRoutesRequest extends m {

    final MainActivity activity;
    final AppPreferences session;

    MonitorRoutesRequest(MainActivity activity,
                         int method,
                         String url,
                         b_2<String> responseListener,
                         a_2 errorListener, AppPreferences preferences) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.session = preferences;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_RUTAS_MONITOR");
        params.put("centro", session.getCenterId());
        params.put("whereClausure", session.getToken());
        return params;
    }
}
