/*
 * Volley listener for the add request that shows the server's reply text in a dialog the user
 * cannot cancel. A reply containing "cerradas" gets the sentimos title and a ConfirmClickListener
 * button. Any other reply gets the nuevaIncidencia title and an OK button that returns to the list
 * through NuevaIncidenciaOkListener.
 */
package es.gartetix.casvi.incidencias;

import android.support.v7.app.AlertDialog;
import android.util.Log;

import es.gartetix.casvi.R;

class NuevaIncidenciaSaveResponse implements com.android.volley.Response.Listener<String> {
    final NuevaIncidenciaFragment fragment;

    NuevaIncidenciaSaveResponse(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse saveEvent", response);
        // A plain substring test on the raw reply decides the branch, so the word anywhere in the
        // text selects the first dialog.
        if (response.contains("cerradas")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.sentimos);
            builder.setMessage(response);
            builder.setPositiveButton(R.string.aceptar, new ConfirmClickListener(this));
            builder.setCancelable(false);
            builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.nuevaIncidencia);
            builder.setMessage(response);
            builder.setPositiveButton(R.string.aceptar, new NuevaIncidenciaOkListener(this));
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}
