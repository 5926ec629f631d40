/*
 * Receives the server's reply to an accept request and only logs the raw response text; the list
 * rows are not refreshed here.
 */
package es.gartetix.casvi.tutorias;

import android.util.Log;

class AceptarTutoriaListener implements com.android.volley.Response.Listener<String> {

    final TutoriasAdapter adapter;

    AceptarTutoriaListener(TutoriasAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        Log.i(TutoriasAdapter.TAG, "onResponse tutorias " + response);
    }


}
