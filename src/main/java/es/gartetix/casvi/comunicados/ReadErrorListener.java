package es.gartetix.casvi.comunicados;

import android.util.Log;

import com.android.volley.VolleyError;

class ReadErrorListener implements com.android.volley.Response.ErrorListener {
    final BulletinFragment fragment;

    ReadErrorListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs; the list is not refreshed.
        Log.e("onResponse Leido", error.toString());
    }
}
