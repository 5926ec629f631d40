package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class UnregisterErrorListener implements ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(CasviHelper.TAG, "Unregistrer -> " + error.toString());
    }
}
