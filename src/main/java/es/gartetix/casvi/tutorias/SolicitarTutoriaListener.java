package es.gartetix.casvi.tutorias;

import android.util.Log;
import android.widget.Toast;

import es.gartetix.casvi.R;

/**
 * Success handler for a tutoring request: closes the progress dialog, confirms with a toast, then
 * leaves the form.
 */
class SolicitarTutoriaListener implements com.android.volley.Response.Listener<String> {

    final SolicitudTutoriaFragment fragment;

    SolicitarTutoriaListener(SolicitudTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        Log.i("onResponse solicitudTut", response);
        if (!fragment.isAdded()) return;

        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.cancel();
        }
        Toast.makeText(fragment.getActivity(), R.string.tutoriaSolicitada, Toast.LENGTH_LONG).show();

        // Pops the form off the back stack, returning to the screen that opened it; the fragment
        // is still attached, as checked above.
        fragment.getActivity().getFragmentManager().popBackStack();


    }


}
