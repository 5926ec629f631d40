package es.gartetix.casvi.tutorias;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfesoresErrorListener implements Response.ErrorListener {
    final SolicitarTutoriaFragment fragment;

    ProfesoresErrorListener(SolicitarTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs; the spinner keeps whatever adapter it already had.
        Log.e("onResponse profesores", error.toString());
    }
}
