/*
 * Volley error listener that ignores the error, so a failed request gives no feedback; it only
 * keeps its MessagesFragment.
 */
package es.gartetix.casvi.messages;

class EmptyErrorListener2 implements com.android.volley.Response.ErrorListener {
    final MessagesFragment owner;

    EmptyErrorListener2(MessagesFragment messagesFragment) {
        owner = messagesFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
