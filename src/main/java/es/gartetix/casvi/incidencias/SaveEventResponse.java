package es.gartetix.casvi.incidencias;

import android.support.v7.app.AlertDialog;
import android.util.Log;

import es.gartetix.casvi.R;

class SaveEventResponse implements com.android.volley.Response.Listener<String> {
    final EditIncidenciaFragment fragment;

    SaveEventResponse(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Replies containing "cerradas" show a dialog and the form stays open; any other reply
        // returns to the list, which reloads.
        Log.i("onResponse saveEvent", response);
        if(response.contains("cerradas")){
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment
                    .getActivity());
            builder.setTitle(R.string.sentimos);
            builder.setMessage(response);
            builder.setPositiveButton(R.string.aceptar, null);
            builder.setCancelable(false);
            builder.create().show();
        } else {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
