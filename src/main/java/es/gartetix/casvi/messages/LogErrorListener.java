package es.gartetix.casvi.messages;

import android.util.Log;

/**
 * Only logs the error under the tag "onResponse Leido". The fragment is left unchanged.
 */
class LogErrorListener implements b.a.a.r.a_2 {
    final ViewMessageFragment fragment;

    LogErrorListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.w error) {
        Log.e("onResponse Leido", error.toString());
    }
}
