package es.gartetix.casvi.tutorias;

import android.util.Log;
import android.widget.BaseAdapter;

import com.android.volley.Response;

import es.gartetix.casvi.model.Document;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the tutorias and gives the adapter and the click listener the same new list.
 */
class TutoriasResponseListener implements Response.Listener<String> {
    final TutoriasFragment fragment;

    TutoriasResponseListener(TutoriasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse tutorias", response);
        try {
            JSONArray tutoriaJSONArray = new JSONArray(response);
            ArrayList tutorias = new ArrayList();

            for (int i = 0; i < tutoriaJSONArray.length(); i++) {
                JSONObject tutoriaJSONObject = tutoriaJSONArray.getJSONObject(i);
                tutorias.add(new Document(tutoriaJSONObject));
            }

            BaseAdapter adapter = new TutoriaHijoAdapter(fragment.getActivity(), tutorias);
            fragment.listView.setAdapter(adapter);

            adapter.notifyDataSetChanged();

            // Shares tutorias with the adapter, so a click position maps to the Document shown.
            fragment.listView.setOnItemClickListener(new TutoriaClickListener(this, tutorias));

        } catch (JSONException e) {
            // Any parse error discards the partly built list, and the previous adapter stays.
            Log.e(TutoriasFragment.TAG, "tutoriaArrayList JSONException");
        }
    }
}
