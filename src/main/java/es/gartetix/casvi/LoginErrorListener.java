package es.gartetix.casvi;

import android.util.Log;

import b.a.a.r.a_2;
import b.a.a.w;

class LoginErrorListener implements a_2 {

    final MainActivity activity;

    LoginErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(w error) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        CasviHelper.showConnectionError(activity);
        Log.e(MainActivity.TAG, "Error Login " + error.toString());
    }
}
