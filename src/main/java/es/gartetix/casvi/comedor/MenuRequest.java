package es.gartetix.casvi.comedor;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import es.gartetix.casvi.CasviApplication;

import java.util.HashMap;
import java.util.Map;

class MenuRequest extends StringRequest {
    final CanteenFragment fragment;
    final String day;

    MenuRequest(CanteenFragment fragment, int method, String url,
                Response.Listener<String> listener, Response.ErrorListener errorListener, String day) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.day = day;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // day goes out exactly as given; CanteenFragment formats it as dd/MM/yy.
        params.put("dia", day);
        // The school code is read when getParams() runs.
        params.put("centro", CasviApplication.getInstance().getSchoolCode());
        return params;
    }
}
