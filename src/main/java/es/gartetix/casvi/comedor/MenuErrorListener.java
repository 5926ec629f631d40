package es.gartetix.casvi.comedor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MenuErrorListener implements Response.ErrorListener {
    final CanteenFragment fragment;

    MenuErrorListener(CanteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
