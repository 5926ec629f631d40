package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UserQueryFailureListener implements ErrorListener {

    final MainActivity activity;

    UserQueryFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(MainActivity.TAG, "Error query Usuario " + error.toString());
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        CasviHelper.showConnectionError(activity);
    }
}
