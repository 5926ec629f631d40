package es.gartetix.casvi;

import android.util.Log;

import b.a.a.r.a_2;
import b.a.a.w;

class UserQueryErrorListener implements a_2 {

    final MainActivity activity;

    UserQueryErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(w error) {
        Log.i(MainActivity.TAG, "Error query Usuario " + error.toString());
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        CasviHelper.showConnectionError(activity);
    }
}
