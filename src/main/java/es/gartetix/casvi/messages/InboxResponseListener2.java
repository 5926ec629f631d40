/*
 * Turns the inbox reply, a JSON array of message objects, into Message objects tagged ENTRADA,
 * logging each one, and passes the whole list to MessagesFragment2.showMessages.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class InboxResponseListener2 implements Listener<String> {
final MessagesFragment2 listFragment;

InboxResponseListener2(final MessagesFragment2 listFragment) {
    this.listFragment = listFragment;
}

@Override
public void onResponse(final String response) {
    try {
        final JSONArray jsonArray = new JSONArray(response);
        Log.i(MessagesFragment2.TAG, "onResponse mensajes: " + jsonArray.toString());
        final ArrayList<Message> list = new ArrayList<Message>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new Message(jsonArray.getJSONObject(i), MailFolder.ENTRADA));
            Log.i(MessagesFragment2.TAG, "mensaje nº " + list.get(i).toString());
        }
        // Reached only when every element parsed; a failure part way through logs a single error,
        // drops the partial list and skips showMessages.
        listFragment.showMessages(list);
    } catch (JSONException ex) {
        Log.e(MessagesFragment2.TAG, "consultarMensajes JSONException");
    }
}
}
