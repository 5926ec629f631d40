package es.gartetix.casvi.messages;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class StudentsRequest extends b.a.a.a.m {

    final ComposeMessageFragment fragment;

    StudentsRequest(ComposeMessageFragment fragmento, int method, String url,
                    b.a.a.r.b_2<String> listener,
                    b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragmento;
    }

    /**
     * Same parameters as RecipientsRequest except the query name. The user id, not the token, goes
     * in whereClausure, with the school code as "centro".
     */
    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("nQuery", "QUERY_ALUMNOS");
        params.put("whereClausure", CasviApplication.getInstance().getUserId());
        params.put("centro", CasviApplication.getInstance().getSchoolCode());
        return params;
    }

}
