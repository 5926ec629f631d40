/*
 * Volley error callback for a request made from a ComposeMessageFragment; it stores that fragment
 * and leaves it unchanged when a request fails.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class FragmentErrorListener implements ErrorListener {
final ComposeMessageFragment fragment;

FragmentErrorListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onErrorResponse(final VolleyError error) {
}
}
