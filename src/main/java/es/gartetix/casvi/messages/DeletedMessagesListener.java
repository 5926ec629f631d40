/*
 * Parses the deleted-folder reply, a JSON array, into Message objects tagged ELIMINADOS, logs each
 * one and hands the complete list to the fragment to show.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response.Listener;

import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class DeletedMessagesListener implements Listener<String> {
final MessagesFragment2 listFragment;

DeletedMessagesListener(final MessagesFragment2 listFragment) {
    this.listFragment = listFragment;
}

@Override
public void onResponse(final String response) {
    try {
        final JSONArray jsonArray = new JSONArray(response);
        Log.i("onResponse mensajes", jsonArray.toString());
        final ArrayList<Message> list = new ArrayList<Message>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new Message(jsonArray.getJSONObject(i), MailFolder.ELIMINADOS));
            // Elements are added in array order, so index i of list is the message just built from
            // element i.
            Log.i("mensaje nº", list.get(i).toString());
        }
        this.listFragment.showMessages(list);
    } catch (JSONException ex) {
        // Any parse failure, including a reply that is not an array, is only logged, and
        // showMessages is not called.
        Log.e(MessagesFragment2.TAG, "consultarMensajes JSONException");
    }
}
}
