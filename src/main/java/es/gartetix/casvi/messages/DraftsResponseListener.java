package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import es.gartetix.casvi.model.Message;
import es.gartetix.casvi.model.MailFolder;

/**
 * Turns a JSON array of drafts into Message objects tagged BORRADORES and shows them.
 */
class DraftsResponseListener implements Response.Listener<String> {
    final MessagesFragment2 fragment;

    DraftsResponseListener(MessagesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            Log.i("onResponse mensajes", jsonArray.toString());
            ArrayList<Message> messages = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                messages.add(new Message(jsonArray.getJSONObject(i), MailFolder.BORRADORES));
                // Index i is the item just added, because each pass adds exactly one.
                Log.i("mensaje nº", messages.get(i).toString());
            }

            fragment.showMessages(messages);
        } catch (JSONException e) {
            Log.e(MessagesFragment2.TAG, "consultarMensajes JSONException");
        }
    }
}
