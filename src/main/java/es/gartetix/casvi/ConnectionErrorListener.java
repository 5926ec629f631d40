package es.gartetix.casvi;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ConnectionErrorListener implements ErrorListener {

    final MainActivity activity;

    ConnectionErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CasviHelper.showConnectionError(activity);
    }
}
