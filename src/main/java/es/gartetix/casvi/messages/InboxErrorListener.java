/*
 * Volley error callback for the inbox request of a MessagesFragment2; it stores that fragment and
 * leaves it unchanged when a request fails.
 */
package es.gartetix.casvi.messages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class InboxErrorListener implements ErrorListener {
final MessagesFragment2 listFragment;

InboxErrorListener(final MessagesFragment2 listFragment) {
    this.listFragment = listFragment;
}

@Override
public void onErrorResponse(final VolleyError error) {
}
}
