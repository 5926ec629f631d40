package es.gartetix.casvi.incidencias;

import android.support.v7.app.l;
import android.util.Log;

import es.gartetix.casvi.R;

class SaveEventResponse implements b.a.a.r.b_2<String> {
    final EditIncidenciaFragment fragment;

    SaveEventResponse(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
        // Only replies containing "cerradas" show a dialog; any other reply is just logged, and
        // the form stays open.
        Log.i("onResponse saveEvent", response);
        if(response.contains("cerradas")){
            l.a_2 builder = new l.a_2(fragment
                    .getActivity());
            builder.b(R.string.sentimos);
            builder.a(response);
            builder.c(R.string.aceptar, null);
            builder.a(false);
            builder.a().show();
        }
    }
}
