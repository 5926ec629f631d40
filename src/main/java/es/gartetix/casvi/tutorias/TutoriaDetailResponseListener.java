package es.gartetix.casvi.tutorias;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TutoriaDetailResponseListener implements Response.Listener<String> {
    final TutoriaDetailFragment fragment;

    TutoriaDetailResponseListener(TutoriaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);

            // Only the first element is shown. An empty array throws here, and nothing is
            // displayed.
            JSONObject object = array.getJSONObject(0);
            fragment.showTutoria(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
