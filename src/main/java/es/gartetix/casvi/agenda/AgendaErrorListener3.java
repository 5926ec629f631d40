package es.gartetix.casvi.agenda;

import android.util.Log;

class AgendaErrorListener3 implements b.a.a.r.a_2 {
    final AgendaEventFragment fragment;

    AgendaErrorListener3(AgendaEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
        // Only logs. The form is left as it is.
        Log.e("onResponse agenda", error.toString());
    }
}
