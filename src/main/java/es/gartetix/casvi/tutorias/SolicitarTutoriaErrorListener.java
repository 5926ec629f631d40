/*
 * On a failed tutoring request, closes the form's progress dialog if it is showing and logs the
 * error. The form is not popped, so it stays on screen for another try.
 */
package es.gartetix.casvi.tutorias;

import android.util.Log;

class SolicitarTutoriaErrorListener implements com.android.volley.Response.ErrorListener {

    final SolicitudTutoriaFragment fragment;

    SolicitarTutoriaErrorListener(SolicitudTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.cancel();
        }
        Log.e("onResponse solicitudTut", error.toString());
    }

}
