package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the compose form from the first element of the JSON array returned for a reply.
 */
class ReplyLoadResponseListener implements Response.Listener<String> {
    final ComposeMessageFragment fragment;

    ReplyLoadResponseListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse responder", response);
        try {
            JSONObject message = new JSONArray(response).getJSONObject(0);
            // A trailing comma is added to the recipient id, giving loadDraftRecipients a
            // comma-terminated list.
            String recipients = message.getString("idPara").concat(",");
            fragment.loadDraftRecipients(recipients);
            fragment.subjectField.setText(message.getString("asunto"));
            fragment.contentField.setText(message.getString("mensaje"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
