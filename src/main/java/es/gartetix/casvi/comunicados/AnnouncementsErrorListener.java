package es.gartetix.casvi.comunicados;

import android.util.Log;

import b.a.a.w;

class AnnouncementsErrorListener implements b.a.a.r.a_2 {
    final BulletinFragment fragment;

    AnnouncementsErrorListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        // Only logs; the list is left as it is.
        Log.i("error", "error");
    }
}
