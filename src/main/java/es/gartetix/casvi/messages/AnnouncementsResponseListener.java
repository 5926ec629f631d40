/*
 * Turns the server's JSON array into Comunicado objects and hands the finished list to the
 * messages screen.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import es.gartetix.casvi.model.Comunicado;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class AnnouncementsResponseListener implements com.android.volley.Response.Listener<String> {

    final MessagesFragment fragment;

    AnnouncementsResponseListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse comunicados", response);
        try {
            JSONArray array = new JSONArray(response);
            Log.i("onResponse comunicados", array.toString());
            Comunicado comunicado;
            ArrayList<Comunicado> lista = new ArrayList<>();
            // Each pass adds exactly one item, so lista.get(i) is the entry just built.
            for (int i = 0; i < array.length(); i++) {
                comunicado = new Comunicado(array.getJSONObject(i));
                lista.add(comunicado);
                Log.i("comunicado nº", lista.get(i).toString());
            }
            // The screen is updated only after every item parsed; a malformed array or item goes
            // to the catch and leaves the screen unchanged.
            fragment.showAnnouncements(lista);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
