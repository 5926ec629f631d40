package es.gartetix.casvi.incidencias;

import android.support.v7.app.l;
import android.util.Log;

import es.gartetix.casvi.R;

/**
 * The server's reply text is shown as it stands in both branches.
 */
class NuevaIncidenciaSaveResponse implements b.a.a.r.b_2<String> {
    final NuevaIncidenciaFragment fragment;

    NuevaIncidenciaSaveResponse(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
        Log.i("onResponse saveEvent", response);
        // A reply containing "cerradas" is treated as a rejection; any other reply counts as
        // saved, and its OK action returns to the list.
        if (response.contains("cerradas")) {
            l.a_2 builder = new l.a_2(fragment.getActivity());
            builder.b(R.string.sentimos);
            builder.a(response);
            builder.c(R.string.aceptar, new ConfirmClickListener(this));
            builder.a(false);
            builder.a().show();
        } else {
            l.a_2 builder = new l.a_2(fragment.getActivity());
            builder.b(R.string.nuevaIncidencia);
            builder.a(response);
            builder.c(R.string.aceptar, new NuevaIncidenciaOkListener(this));
            builder.a(false);
            builder.a().show();
        }
    }
}
