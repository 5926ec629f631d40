package es.gartetix.casvi.tutorias;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HorasErrorListener implements Response.ErrorListener {
    final SolicitarTutoriaFragment fragment;

    HorasErrorListener(SolicitarTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs; the slot list keeps showing the previous result.
        Log.e("onResponse diasTuto", error.toString());
    }
}
