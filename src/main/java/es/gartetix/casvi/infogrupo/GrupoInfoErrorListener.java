/*
 * Failure callback for the group information query: it shows the shared connection error through
 * CasviHelper on the fragment's activity and does not touch the list.
 */
package es.gartetix.casvi.infogrupo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviHelper;

class GrupoInfoErrorListener implements Response.ErrorListener {
    final InfoGrupoFragment fragment;

    GrupoInfoErrorListener(InfoGrupoFragment infoGrupoFragment) {
        this.fragment = infoGrupoFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CasviHelper.showConnectionError(this.fragment.getActivity());
    }
}
