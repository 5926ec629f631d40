package es.gartetix.casvi.messages;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the subject and body from the first array element of the forward query; recipients are not
 * touched.
 */
class ForwardResponseListener2 implements Response.Listener<String> {
    final ComposeMessageFragment fragment;

    ForwardResponseListener2(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse reenviar", response);
        try {
            JSONObject message = new JSONArray(response).getJSONObject(0);
            fragment.subjectField.setText(message.getString("asunto"));
            fragment.contentField.setText(message.getString("mensaje"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
