/*
 * Prefills ComposeMessageFragment2 from the first object of a JSON array: its recipients, its
 * subject, and its body quoted below a dashed separator.
 */
package es.gartetix.casvi.messages;

import android.text.Html;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseDraftListener implements com.android.volley.Response.Listener<String> {

    final ComposeMessageFragment2 fragment;

    ResponseDraftListener(ComposeMessageFragment2 fragmento) {
        this.fragment = fragmento;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResponse(String response) {
        Log.i("onResponse responder", response);
        JSONObject reply;
        try {
            JSONArray array = new JSONArray(response);
            // An empty array throws here, and nothing in the form changes.
            reply = array.getJSONObject(0);
            // A comma is appended before loadUserNames, so "12" becomes "12,".
            String to = reply.getString("idPara").concat(",");
            fragment.loadUserNames(to);
            String subject = reply.getString("asunto");
            fragment.subjectField.setText(subject);
            String body = "\n\n ----------------------------------------- \n";
            // Html.fromHtml turns the stored HTML into text before it is appended below the
            // separator.
            body += Html.fromHtml(reply.getString("mensaje"));
            fragment.contentField.setText(body);
            // Setting messageId to "0" makes a later SendMessageRequest send id_mensaje "0", the
            // same id ComposeClickListener gives a new message.
            fragment.messageId = "0";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
