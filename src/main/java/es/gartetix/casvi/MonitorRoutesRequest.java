package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

class MonitorRoutesRequest extends StringRequest {

    final MainActivity activity;
    final AppPreferences session;

    MonitorRoutesRequest(MainActivity activity,
                         int method,
                         String url,
                         Listener<String> responseListener,
                         ErrorListener errorListener, AppPreferences preferences) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.session = preferences;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_RUTAS_MONITOR");
        params.put("centro", session.getCenterId());
        params.put("whereClausure", session.getToken());
        return params;
    }
}
