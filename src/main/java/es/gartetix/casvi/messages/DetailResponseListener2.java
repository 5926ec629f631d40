/*
 * Fills the compose screen from one saved message: recipients from idusuPara, the subject field
 * from asunto and the body field from mensaje.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseListener2 implements Listener<String> {
final ComposeMessageFragment fragment;

DetailResponseListener2(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onResponse(final String response) {
    try {
        // QUERY_MENSAJE_EDITAR answers one object, as the other two readers of it expect.
        final JSONObject jsonObject = new JSONObject(response);
        Log.i("onResponse mensaje", jsonObject.toString());
        // Recipients load first; if any of the three keys is missing, getString throws
        // JSONException and the fields after it are left unchanged, with only a printed stack
        // trace.
        fragment.loadDraftRecipients(jsonObject.getString("idusuPara"));
        fragment.subjectField.setText(jsonObject.getString("asunto"));
        fragment.contentField.setText(jsonObject.getString("mensaje"));
    } catch (JSONException ex) {
        ex.printStackTrace();
    }
}
}
