/*
 * Handles a failed accept request queued by TutoriasAdapter.aceptarTutoria by logging the Volley
 * error under the adapter's log tag; nothing on screen changes.
 */
package es.gartetix.casvi.tutorias;

import android.util.Log;

class AceptarTutoriaErrorListener implements com.android.volley.Response.ErrorListener {

    final TutoriasAdapter adapter;

    AceptarTutoriaErrorListener(TutoriasAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(TutoriasAdapter.TAG, "onResponse tutorias " + error.toString());
    }

}
