package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

final class LogoutRequest extends StringRequest {

    final String deviceId;

    LogoutRequest(int method, String url, Listener<String> listener, ErrorListener errorListener, String deviceId) {
        super(method, url, listener, errorListener);
        this.deviceId = deviceId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        return params;
    }
}
