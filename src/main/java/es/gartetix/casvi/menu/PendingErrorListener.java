/*
 * Called when the pending-counter request fails. It shows the connection error on the fragment's
 * activity and leaves the stored counters and the menu as they were.
 */
package es.gartetix.casvi.menu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.gartetix.casvi.CasviHelper;

class PendingErrorListener implements Response.ErrorListener {
    final MainFragment owner;

    PendingErrorListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CasviHelper.showConnectionError(owner.getActivity());
    }
}
