package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class LoginErrorListener implements ErrorListener {

    final MainActivity activity;

    LoginErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        CasviHelper.showConnectionError(activity);
        Log.e(MainActivity.TAG, "Error Login " + error.toString());
    }
}
