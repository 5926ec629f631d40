package es.gartetix.casvi.messages;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response must be a single JSON object, not an array; on a parse failure bindReceivedMessage is not
 * called.
 */
class MessageResponseListener implements Response.Listener<String> {
    final ViewMessageFragment fragment;

    MessageResponseListener(ViewMessageFragment viewmessagefragment) {
        fragment = viewmessagefragment;
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject object = new JSONObject(s);
            fragment.bindReceivedMessage(object);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
