/*
 * Error callback for the document list query. Any Volley error shows the connection error through
 * CasviHelper, and the list view gets no adapter.
 */
package es.gartetix.casvi.documentos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviHelper;

class ListErrorListener implements Response.ErrorListener {

    final DocumentosFragment fragment;

    ListErrorListener( DocumentosFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CasviHelper.showConnectionError(fragment.getActivity());
    }
}
