package es.gartetix.casvi.comunicados;

import android.util.Log;

import es.gartetix.casvi.R;

class AcceptResponseListener implements com.android.volley.Response.Listener<String> {
    final LeerComunicadoFragment fragment;

    AcceptResponseListener(LeerComunicadoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Any reply counts as accepted. Disabling the button stops a second accept request.
        Log.i("onResponse aceptado", response);
        fragment.imagenEstado.setImageResource(R.drawable.cc_acep);
        fragment.aceptarButton.setEnabled(false);
    }
}
