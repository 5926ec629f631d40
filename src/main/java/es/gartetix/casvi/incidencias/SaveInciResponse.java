package es.gartetix.casvi.incidencias;

import android.util.Log;

class SaveInciResponse implements b.a.a.r.b_2<String> {
    final IncidenciasAdapter adapter;

    SaveInciResponse(IncidenciasAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The reply is only logged; the list is not refreshed here.
     */
    @Override
    public void a(String response) {
        Log.i("onResponse saveInci", response);
    }
}
