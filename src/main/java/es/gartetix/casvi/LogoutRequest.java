package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

final class LogoutRequest extends m {

    final String deviceId;

    LogoutRequest(int method, String url, b_2<String> listener, a_2 errorListener, String deviceId) {
        super(method, url, listener, errorListener);
        this.deviceId = deviceId;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        return params;
    }
}
