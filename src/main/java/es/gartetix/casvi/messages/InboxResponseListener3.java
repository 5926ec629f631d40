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
    public void onResponse(String s) {
        try {
            JSONArray jsonarray = new JSONArray(s);
            Log.i(MessagesFragment.TAG, (new StringBuilder()).append("onResponse mensajes: ").append(jsonarray.toString()).toString());
            ArrayList arraylist = new ArrayList();
            for (int i = 0; i < jsonarray.length(); i++) {
                arraylist.add(new Message(jsonarray.getJSONObject(i), MailFolder.ENTRADA));
                // Each message is logged as it is added; index i is the item just added.
                Log.i(MessagesFragment.TAG, (new StringBuilder()).append("mensaje nº ").append(((Message) (arraylist.get(i))).toString()).toString());
            }

            fragment.showFolderList(arraylist, fragment.receivedList, MailFolder.ENTRADA);
        } catch (JSONException jsonexception) {
            Log.e(MessagesFragment.TAG, "consultarMensajes JSONException");
        }
    }
}
