package es.gartetix.casvi.tutorias;

import b.a.a.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TutoriaDetailResponseListener implements r.b_2<String> {
    final TutoriaDetailFragment fragment;

    TutoriaDetailResponseListener(TutoriaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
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
