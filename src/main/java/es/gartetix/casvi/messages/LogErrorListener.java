/*
 * Writes a failed request's error to the error log under a fixed tag; nothing is shown on screen.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

class LogErrorListener implements com.android.volley.Response.ErrorListener {
    final ViewMessageFragment fragment;

    LogErrorListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("onResponse Leido", error.toString());
    }
}
