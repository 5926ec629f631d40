package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import es.gartetix.casvi.model.Message;
import es.gartetix.casvi.model.MailFolder;

/**
 * Parses inbox messages for MessagesFragment, not MessagesFragment2, and shows them tagged ENTRADA
 * in its receivedList.
 */
class InboxResponseListener3 implements Response.Listener<String> {
    final MessagesFragment fragment;

    InboxResponseListener3(MessagesFragment messagesfragment) {
        fragment = messagesfragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            Log.i(MessagesFragment.TAG, "onResponse mensajes: " + jsonArray.toString());
            ArrayList<Message> messages = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                messages.add(new Message(jsonArray.getJSONObject(i), MailFolder.ENTRADA));
                // Each message is logged as it is added; index i is the item just added.
                Log.i(MessagesFragment.TAG, "mensaje nº " + messages.get(i).toString());
            }

            fragment.showFolderList(messages, fragment.receivedList, MailFolder.ENTRADA);
        } catch (JSONException e) {
            Log.e(MessagesFragment.TAG, "consultarMensajes JSONException");
        }
    }
}
