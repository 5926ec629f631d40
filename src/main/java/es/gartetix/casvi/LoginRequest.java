package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

class LoginRequest extends m {

    final MainActivity activity;
    final String deviceId;
    final String deviceName;

    LoginRequest(MainActivity activity,
                 int method,
                 String url,
                 b_2<String> listener,
                 a_2 errorListener, String deviceId, String deviceName) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.deviceId = deviceId;
        this.deviceName = deviceName;

    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("usuario", activity.username);
        params.put("passUser", activity.password);
        params.put("device_id", deviceId);
        params.put("device_name", deviceName);
        params.put("estado", "1");
        return params;
    }
}
