/*
 * Logs a failed load of upcoming tutorings. The list view keeps whatever adapter it had, so on a
 * first load it stays empty.
 */
package es.gartetix.casvi.tutorias;

import android.util.Log;

class ProximasTutoriasErrorListener implements com.android.volley.Response.ErrorListener {

    final TutoriasFragment2 fragment;

    ProximasTutoriasErrorListener(TutoriasFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("onResponse tutorias", error.toString());
    }

}
