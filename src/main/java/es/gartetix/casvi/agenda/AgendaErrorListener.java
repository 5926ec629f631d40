/*
 * Volley error callback for the event-type request that NewEventFragment queues. It writes the
 * error's text to the error log and changes nothing on screen.
 */
package es.gartetix.casvi.agenda;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

    class AgendaErrorListener implements Response.ErrorListener {
        final NewEventFragment  fragment;

        AgendaErrorListener(NewEventFragment newEventFragment) {
            this.fragment = newEventFragment;
        }

    @Override
    public void onErrorResponse(VolleyError error) {
            Log.e("onResponse agenda", error.toString());
        }
    }
