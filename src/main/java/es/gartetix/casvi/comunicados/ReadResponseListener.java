package es.gartetix.casvi.comunicados;

import android.util.Log;

class ReadResponseListener implements com.android.volley.Response.Listener<String> {
    final BulletinFragment fragment;

    ReadResponseListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Only logs; the reply is not inspected.
        Log.i("onResponse Leido", response);
    }
}
