/*
 * Turns the absence-list reply into Falta objects and passes them to the fragment for display.
 */
package es.gartetix.casvi.faltas;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.model.Falta;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class FaltasSuccessListener implements Response.Listener<String> {
    final FaltasFragment fragment;

    FaltasSuccessListener(FaltasFragment faltasFragment) {
        this.fragment = faltasFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse faltas", response);
        try {
            // The reply must be a JSON array of objects, with one Falta per element; an empty
            // array shows an empty list. On any JSONException showList is not called and only the
            // stack trace is printed.
            JSONArray jsonArray = new JSONArray(response);
            ArrayList faltas = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                faltas.add(new Falta(jsonArray.getJSONObject(i)));
            }
            this.fragment.showList(faltas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
