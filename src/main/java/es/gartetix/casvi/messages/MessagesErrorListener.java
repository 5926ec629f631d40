/*
 * Volley error callback for a request made from a MessagesFragment2; it stores that fragment and
 * leaves it unchanged when a request fails.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class MessagesErrorListener implements ErrorListener {
final MessagesFragment2 fragment;

MessagesErrorListener(final MessagesFragment2 fragment) {
    this.fragment = fragment;
}

@Override
public void onErrorResponse(final VolleyError error) {
}
}
