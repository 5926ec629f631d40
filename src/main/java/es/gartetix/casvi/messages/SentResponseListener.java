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

    SentResponseListener(MessagesFragment2 messagesfragment2) {
        fragment = messagesfragment2;
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONArray jsonarray = new JSONArray(s);
            Log.i("onResponse mensajes", jsonarray.toString());
            ArrayList arraylist = new ArrayList();
            for (int i = 0; i < jsonarray.length(); i++) {
                arraylist.add(new Message(jsonarray.getJSONObject(i), MailFolder.ENVIADOS));
            }

            fragment.showMessages(arraylist);
        } catch (JSONException jsonexception) {
            Log.e(MessagesFragment2.TAG, "consultarMensajes JSONException");
        }
    }
}
