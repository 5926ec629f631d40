/*
 * Error callback paired with AnnouncementsRequest; it keeps a reference to the messages screen it
 * was created for.
 */
package es.gartetix.casvi.messages;

class AnnouncementsErrorListener implements com.android.volley.Response.ErrorListener {

    final MessagesFragment fragment;

    AnnouncementsErrorListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
