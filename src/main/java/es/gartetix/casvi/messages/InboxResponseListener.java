/*
 * Parses the server's JSON array into Message objects and gives them to the messages screen as its
 * sent folder.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class InboxResponseListener implements com.android.volley.Response.Listener<String> {

    final MessagesFragment fragment;

    InboxResponseListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            Log.i("onResponse mensajes", array.toString());
            Message message;
            ArrayList<Message> lista = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Every item is built as MailFolder.ENVIADOS, and the list is shown through
                // fragment.sentList.
                message = new Message(array.getJSONObject(i), MailFolder.ENVIADOS);
                lista.add(message);
            }

            fragment.showFolderList(lista, fragment.sentList, MailFolder.ENVIADOS);

        } catch (JSONException e) {
            Log.e(MessagesFragment.TAG, "consultarMensajes JSONException");
        }
    }
}
