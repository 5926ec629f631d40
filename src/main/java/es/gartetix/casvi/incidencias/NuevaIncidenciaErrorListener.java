package es.gartetix.casvi.incidencias;

import android.graphics.Color;
import android.util.Log;

import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;

class NuevaIncidenciaErrorListener implements com.android.volley.Response.ErrorListener {
    final NuevaIncidenciaFragment fragment;

    NuevaIncidenciaErrorListener(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failures are logged and the save button is given back as the form first showed it, so the
     * user can send again; no message is shown from here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("onResponse saveEvent", error.toString());
        fragment.btnSave.setEnabled(true);
        fragment.btnSave.setBackground(CasviHelper.createBorderDrawable());
        fragment.btnSave.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
    }
}
