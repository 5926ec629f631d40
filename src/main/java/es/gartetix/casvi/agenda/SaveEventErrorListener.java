/*
 * Error callback for the new-event save. It only logs the Volley error, so the form stays open
 * with what was typed.
 */
package es.gartetix.casvi.agenda;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveEventErrorListener implements Response.ErrorListener {
    final NewEventFragment  fragment;

    SaveEventErrorListener(NewEventFragment newEventFragment) {
        this.fragment = newEventFragment;
    }

@Override
public void onErrorResponse(VolleyError error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
