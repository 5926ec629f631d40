package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import es.gartetix.casvi.model.Message;
import es.gartetix.casvi.model.MailFolder;

/**
 * Builds Message objects tagged ENVIADOS from a JSON array and shows them, with no per-item log.
 */
class SentResponseListener implements Response.Listener<String> {
    final MessagesFragment2 fragment;

    SentResponseListener(MessagesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            Log.i("onResponse mensajes", jsonArray.toString());
            ArrayList<Message> messages = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                messages.add(new Message(jsonArray.getJSONObject(i), MailFolder.ENVIADOS));
            }

            fragment.showMessages(messages);
        } catch (JSONException e) {
            Log.e(MessagesFragment2.TAG, "consultarMensajes JSONException");
        }
    }
}
