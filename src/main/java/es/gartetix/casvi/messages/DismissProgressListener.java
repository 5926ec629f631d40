/*
 * Error callback that closes the view fragment's progress dialog when a request fails, checking
 * first that the dialog is still showing.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class DismissProgressListener implements ErrorListener {
final ViewMessageFragment fragment;

DismissProgressListener(final ViewMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onErrorResponse(final VolleyError error) {
    if (fragment.progressDialog.isShowing()) {
        fragment.progressDialog.cancel();
    }
}
}
