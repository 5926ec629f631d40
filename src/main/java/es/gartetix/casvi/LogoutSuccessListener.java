package es.gartetix.casvi;

import android.util.Log;

import com.android.volley.Response.Listener;

final class LogoutSuccessListener implements Listener<String> {
    @Override
    public void onResponse(String response) {
        Log.i(CasviHelper.TAG, "Logout Post -> Usuario Borrado" + response);
    }
}
