package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviHelper;

/**
 * The agenda could not be loaded: logs it and shows the connection error dialog.
 */
class AgendaLoadErrorListener implements Response.ErrorListener {
    final Fragment fragment;

    AgendaLoadErrorListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse agenda", error.toString());
        CasviHelper.showConnectionError(fragment.getActivity());
    }
}
