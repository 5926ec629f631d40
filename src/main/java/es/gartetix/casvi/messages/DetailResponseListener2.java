package es.gartetix.casvi.messages;

import android.util.Log;

import b.a.a.r.b_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseListener2 implements b_2<String> {
final ComposeMessageFragment fragment;

DetailResponseListener2(final ComposeMessageFragment fragment) {
    this.fragment = fragment;
}

@Override
public void a(final String response) {
    try {
        final JSONArray jsonArray = new JSONArray(response);
        Log.i("onResponse mensaje", jsonArray.toString());
        // Only the first row is used. An empty array or a missing key throws, which is caught
        // below.
        final JSONObject jsonObject = jsonArray.getJSONObject(0);
        // Recipients load before the subject and body, so a later missing key leaves them loaded
        // while those fields stay unchanged.
        fragment.loadDraftRecipients(jsonObject.getString("idusuPara"));
        fragment.subjectField.setText(jsonObject.getString("asunto"));
        fragment.contentField.setText(jsonObject.getString("mensaje"));
    } catch (JSONException ex) {
        ex.printStackTrace();
    }
}
}
