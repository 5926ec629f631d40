package es.gartetix.casvi.comunicados;

import android.util.Log;

class ReadResponseListener implements b.a.a.r.b_2<String> {
    final BulletinFragment fragment;

    ReadResponseListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
        // Only logs; the reply is not inspected.
        Log.i("onResponse Leido", response);
    }
}
