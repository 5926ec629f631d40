/*
 * Fills ComposeMessageFragment2 from a single JSON object: recipients from idusuPara, then the
 * subject and body fields.
 */
package es.gartetix.casvi.messages;

import org.json.JSONException;
import org.json.JSONObject;

class ReplyResponseListener implements com.android.volley.Response.Listener<String> {

    final ComposeMessageFragment2 fragment;

    ReplyResponseListener(ComposeMessageFragment2 fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject originalMessage = new JSONObject(response);
            // All three keys are read before anything is set, so a missing key throws before
            // addRecipients and leaves the form untouched.
            String to = originalMessage.getString("idusuPara");
            String subject = originalMessage.getString("asunto");
            String body = originalMessage.getString("mensaje");
            fragment.addRecipients(to);
            fragment.subjectField.setText(subject);
            fragment.contentField.setText(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
