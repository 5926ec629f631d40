package es.gartetix.casvi;

import android.util.Log;

class VersionCheckErrorListener implements b.a.a.r.a_2 {
    final MainActivity activity;

    VersionCheckErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.w error) {
        Log.e(MainActivity.TAG, "Error al comprobar la versión" + error.toString());
        CasviHelper.showConnectionError(activity);
    }
}
