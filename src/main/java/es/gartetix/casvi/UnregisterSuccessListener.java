package es.gartetix.casvi;

import android.util.Log;

import b.a.a.r.b_2;

final class UnregisterSuccessListener implements b_2<String> {
    @Override
    public void a(String response) {
        Log.i(CasviHelper.TAG, "GCM Unregistrer -> Usuario Borrado " + response);
    }
}
