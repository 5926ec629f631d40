package es.gartetix.casvi;

import java.util.HashMap;
import java.util.Map;

import b.a.a.a.m;
import b.a.a.r.a_2;
import b.a.a.r.b_2;

class UserQueryRequest extends m {

    final MainActivity activity;
    final String whereClause;

    UserQueryRequest(MainActivity activity,
                     int method,
                     String url,
                     b_2<String> responseListener,
                     a_2 errorListener, String whereClause) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.whereClause = whereClause;

    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_USUARIO_ID");
        params.put("whereClausure", whereClause);
        return params;
    }

}
