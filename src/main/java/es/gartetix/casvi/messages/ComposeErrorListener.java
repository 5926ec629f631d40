/*
 * Volley error callback for requests made from a ComposeMessageFragment; it stores that fragment
 * and leaves it unchanged when a request fails.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ComposeErrorListener implements ErrorListener {
final ComposeMessageFragment fragment;

ComposeErrorListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onErrorResponse(final VolleyError error) {
}
}
