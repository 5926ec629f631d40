package es.gartetix.casvi.tutorias;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TutoriasErrorListener implements Response.ErrorListener {
    final TutoriasFragment fragment;

    TutoriasErrorListener(TutoriasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs the error; the list view is left unchanged.
        Log.e("onResponse tutorias", error.toString());
    }
}
