package es.gartetix.casvi;

import android.util.Log;

import b.a.a.r.a_2;
import b.a.a.w;

final class UnregisterErrorListener implements a_2 {
    @Override
    public void a(w error) {
        Log.e(CasviHelper.TAG, "Unregistrer -> " + error.toString());
    }
}
