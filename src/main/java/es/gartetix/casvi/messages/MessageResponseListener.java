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

    MessageResponseListener(ViewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            fragment.bindReceivedMessage(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
