/*
 * Error callback paired with SentMessagesRequest; it keeps a reference to the messages screen it
 * was created for.
 */
package es.gartetix.casvi.messages;

class OutboxErrorListener implements com.android.volley.Response.ErrorListener {

    final MessagesFragment fragment;

    OutboxErrorListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
