package es.gartetix.casvi;

import b.a.a.r.a_2;
import b.a.a.w;

class ConnectionErrorListener implements a_2 {

    final MainActivity activity;

    ConnectionErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(w error) {
        CasviHelper.showConnectionError(activity);
    }
}
