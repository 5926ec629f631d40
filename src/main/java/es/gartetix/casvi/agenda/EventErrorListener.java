/*
 * Error callback for saving and deleting agenda entries; it only logs the Volley error. It takes
 * any Fragment, so the static delete can use it.
 */
package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EventErrorListener implements Response.ErrorListener {
    final Fragment  fragment;

    EventErrorListener(Fragment agendaEventFragment) {
        this.fragment = agendaEventFragment;
    }

@Override
public void onErrorResponse(VolleyError error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
