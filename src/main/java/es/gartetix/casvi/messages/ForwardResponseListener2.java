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

    ForwardResponseListener2(ComposeMessageFragment composemessagefragment) {
        fragment = composemessagefragment;
    }

    @Override
    public void onResponse(String s) {
        Log.i("onResponse reenviar", s);
        try {
            JSONObject jsonobject = new JSONArray(s).getJSONObject(0);
            fragment.subjectField.setText(jsonobject.getString("asunto"));
            fragment.contentField.setText(jsonobject.getString("mensaje"));
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
