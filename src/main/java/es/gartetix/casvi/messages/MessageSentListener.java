/*
 * Runs after a composed message is sent: it logs the raw reply and replaces the main content frame
 * with a new message list, adding a back-stack entry.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.R;

class MessageSentListener implements Listener<String> {
final ComposeMessageFragment fragment;

MessageSentListener(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onResponse(final String response) {
    Log.i("Respuesta Mensaje", response);
    fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, MessagesFragment.newInstance()).addToBackStack("Mensajes").commit();
}
}
