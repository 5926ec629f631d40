package es.gartetix.casvi.libros;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviHelper;

class LibrosErrorListener implements Response.ErrorListener {
    final LibrosFragment fragment;

    LibrosErrorListener(LibrosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CasviHelper.showConnectionError(fragment.getActivity());
    }
}
