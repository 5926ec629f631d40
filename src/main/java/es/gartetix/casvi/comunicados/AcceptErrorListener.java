package es.gartetix.casvi.comunicados;

import android.util.Log;

import com.android.volley.VolleyError;

class AcceptErrorListener implements com.android.volley.Response.ErrorListener {
    final LeerComunicadoFragment fragment;

    AcceptErrorListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs. The button stays enabled so the user can try again.
        Log.e("onResponse Leido", error.toString());
    }
}
