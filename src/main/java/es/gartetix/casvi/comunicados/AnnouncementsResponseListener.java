package es.gartetix.casvi.comunicados;

import android.util.Log;

import es.gartetix.casvi.model.Comunicado;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class AnnouncementsResponseListener implements com.android.volley.Response.Listener<String> {
    final BulletinFragment fragment;

    AnnouncementsResponseListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse comunicados", response);

        try {
            // On a JSONException nothing is shown and the list keeps its previous adapter.
            JSONArray json = new JSONArray(response);
            Log.i("onResponse comunicados", json.toString());
            ArrayList<Comunicado> result = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                result.add(new Comunicado(json.getJSONObject(i)));
                // result.get(i) is the item just added, because each add appends at index i.
                Log.i("comunicado nº", result.get(i).toString());
            }
            // Runs only after every item has parsed.
            fragment.showAnnouncements(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
