package es.gartetix.casvi.comunicados;

import android.util.Log;

import b.a.a.w;

class ReadErrorListener implements b.a.a.r.a_2 {
    final BulletinFragment fragment;

    ReadErrorListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        // Only logs; the list is not refreshed.
        Log.e("onResponse Leido", error.toString());
    }
}
