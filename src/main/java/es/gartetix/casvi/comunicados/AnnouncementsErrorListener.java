package es.gartetix.casvi.comunicados;

import android.util.Log;

import com.android.volley.VolleyError;

class AnnouncementsErrorListener implements com.android.volley.Response.ErrorListener {
    final BulletinFragment fragment;

    AnnouncementsErrorListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs; the list is left as it is.
        Log.i("error", "error");
    }
}
