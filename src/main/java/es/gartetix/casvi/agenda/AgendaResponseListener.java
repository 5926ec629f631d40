package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.model.Incidencia;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the reply as a JSON array of entries and hands them to the agenda list.
 */
class AgendaResponseListener implements Response.Listener<String> {
    final Fragment fragment;

    AgendaResponseListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse agenda", response);
        try {
            JSONArray json = new JSONArray(response);
            ArrayList<Incidencia> items = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                items.add(new Incidencia(json.getJSONObject(i)));
            }
            if (fragment instanceof AgendaFragment) {
                ((AgendaFragment) fragment).showAgenda(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
