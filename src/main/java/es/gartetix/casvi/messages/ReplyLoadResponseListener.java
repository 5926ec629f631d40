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

    ReplyLoadResponseListener(ComposeMessageFragment composemessagefragment) {
        fragment = composemessagefragment;
    }

    @Override
    public void onResponse(String s) {
        Log.i("onResponse responder", s);
        try {
            JSONObject jsonobject = new JSONArray(s).getJSONObject(0);
            // A trailing comma is added to the recipient id, giving loadDraftRecipients a
            // comma-terminated list.
            String recipients = jsonobject.getString("idPara").concat(",");
            fragment.loadDraftRecipients(recipients);
            fragment.subjectField.setText(jsonobject.getString("asunto"));
            fragment.contentField.setText(jsonobject.getString("mensaje"));
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
