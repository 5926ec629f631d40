/*
 * Error callback for the absence-list request. It keeps the fragment but takes no action, so a
 * failed load leaves the list as it was and shows no message.
 */
package es.gartetix.casvi.faltas;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FaltasErrorListener implements Response.ErrorListener {
    final FaltasFragment fragment;

    FaltasErrorListener(FaltasFragment faltasFragment) {
        this.fragment = faltasFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
