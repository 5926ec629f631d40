/*
 * Error callback for the infant-entry save. It only logs the Volley error, so the form stays on
 * screen with its values.
 */
package es.gartetix.casvi.agenda;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChildSaveEventErrorListener implements Response.ErrorListener {
    final ChildNewEventFragment  parent;

    ChildSaveEventErrorListener(ChildNewEventFragment childNewEventFragment) {
        this.parent = childNewEventFragment;
    }

@Override
public void onErrorResponse(VolleyError error) {
        Log.e("onResponse saveEvent", error.toString());
    }
}
