package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

class UserQueryRequest extends StringRequest {

    final MainActivity activity;
    final String whereClause;

    UserQueryRequest(MainActivity activity,
                     int method,
                     String url,
                     Listener<String> responseListener,
                     ErrorListener errorListener, String whereClause) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.whereClause = whereClause;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_USUARIO_ID");
        params.put("whereClausure", whereClause);
        return params;
    }

}
