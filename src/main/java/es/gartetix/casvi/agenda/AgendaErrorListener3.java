package es.gartetix.casvi.agenda;

import android.util.Log;

class AgendaErrorListener3 implements com.android.volley.Response.ErrorListener {
    final AgendaEventFragment fragment;

    AgendaErrorListener3(AgendaEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Only logs. The form is left as it is.
        Log.e("onResponse agenda", error.toString());
    }
}
