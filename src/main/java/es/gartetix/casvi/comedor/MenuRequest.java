package es.gartetix.casvi.comedor;

import b.a.a.a.m;
import b.a.a.r;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class MenuRequest extends m {
    final CanteenFragment fragment;
    final String day;

    MenuRequest(CanteenFragment fragment, int method, String url,
                r.b_2<String> listener, r.a_2 errorListener, String day) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.day = day;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        // day goes out exactly as given; CanteenFragment formats it as dd/MM/yy.
        params.put("dia", day);
        // The school code is read when g() runs.
        params.put("centro", CasviApplication.getInstance().getSchoolCode());
        return params;
    }
}
