package es.gartetix.casvi.incidencias;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import es.gartetix.casvi.R;

class SaveInciResponse implements com.android.volley.Response.Listener<String> {
    final IncidenciasAdapter adapter;

    SaveInciResponse(IncidenciasAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Reloads the list if it is still shown, so the accepted incidence shows its comment;
     * adapter.context must be an Activity for the cast.
     */
    @Override
    public void onResponse(String response) {
        Log.i("onResponse saveInci", response);
        Fragment shown = ((Activity) adapter.context).getFragmentManager().findFragmentById(R.id.content_frame_main);
        if (shown instanceof IncidenciasFragment) {
            ((IncidenciasFragment) shown).loadIncidencias();
        }
    }
}
