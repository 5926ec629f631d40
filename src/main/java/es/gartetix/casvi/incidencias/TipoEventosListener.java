/*
 * Fills the new-incident type spinner from the server's JSON array of categories, placing a local
 * otros entry with id 0 first.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class TipoEventosListener implements Response.Listener<String> {
    final NuevaIncidenciaFragment fragment;

    TipoEventosListener(NuevaIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse tipoEventos", response);
        // The adapter is set only after the loop, so if parsing fails at any point the spinner
        // keeps the adapter it had.
        try {
            JSONArray jsontipoEventos = new JSONArray(response);
            // Each reply replaces fragment.tipos with a fresh list; a reply with three categories
            // yields four entries, the first being otros.
            fragment.tipos = new ArrayList();
            fragment.tipos.add(0, new Category("0", fragment.getActivity().getString(R.string.otros)));
            int i = 0;
            while (i < jsontipoEventos.length()) {
                fragment.tipos.add(new Category(jsontipoEventos.getJSONObject(i)));
                i++;
            }
            ArrayAdapter<Category> dataAdapter = new ArrayAdapter(fragment.getActivity(), android.R.layout.simple_spinner_item, fragment.tipos);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragment.spinnerTipo.setAdapter(dataAdapter);
        } catch (JSONException e) {
        }
    }
}
