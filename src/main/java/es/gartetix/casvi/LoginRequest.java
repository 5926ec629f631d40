package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

class LoginRequest extends StringRequest {

    final MainActivity activity;
    final String deviceId;
    final String deviceName;

    LoginRequest(MainActivity activity,
                 int method,
                 String url,
                 Listener<String> listener,
                 ErrorListener errorListener, String deviceId, String deviceName) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.deviceId = deviceId;
        this.deviceName = deviceName;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("usuario", activity.username);
        params.put("passUser", activity.password);
        params.put("device_id", deviceId);
        params.put("device_name", deviceName);
        params.put("estado", "1");
        return params;
    }
}
