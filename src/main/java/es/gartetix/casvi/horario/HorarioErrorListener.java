/*
 * Failure callback for the schedule list request. It shows the shared connection-error message on
 * the fragment's activity, and the list is left without an adapter.
 */
package es.gartetix.casvi.horario;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviHelper;

class HorarioErrorListener implements Response.ErrorListener {
    final HorarioFragment fragment;

    HorarioErrorListener(HorarioFragment horarioFragment) {
        this.fragment = horarioFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CasviHelper.showConnectionError(this.fragment.getActivity());
    }
}
