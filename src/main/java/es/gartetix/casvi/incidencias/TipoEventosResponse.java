/*
 * Volley listener for the incidence types of the edit form. It builds fragment.tipos from the JSON
 * array, installs the list on spinnerTipo and selects the entry whose id equals the edited
 * incidence's type.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;
import android.widget.ArrayAdapter;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class TipoEventosResponse implements com.android.volley.Response.Listener<String> {
    final EditIncidenciaFragment fragment;

    TipoEventosResponse(EditIncidenciaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse tipoEventos", response);
        try {
            // If the reply fails to parse, the exception is swallowed without logging.
            JSONArray jsonArray = new JSONArray(response);
            fragment.tipos = new ArrayList<Category>();
            // An "otros" entry with id "0" always comes first, so server types start at index 1.
            // If the incidence's type matches the second server entry, index 2 is selected.
            fragment.tipos.add(0,new Category("0", fragment.getActivity().getString(R.string.otros)));
            for (int i = 0; i < jsonArray.length(); i++) {
                fragment.tipos.add(new Category(jsonArray.getJSONObject
                        (i)));
            }

            ArrayAdapter<Category> dataAdapter = new ArrayAdapter<Category>(fragment
                    .getActivity(),
                    android.R.layout.simple_spinner_item, fragment.tipos);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            fragment.spinnerTipo.setAdapter(dataAdapter);

            String idTipo = fragment.agenda.getTipo();
            // If no id matches, the spinner stays on "otros". The loop does not stop at a match,
            // so with duplicate ids the last match wins.
            for (int i=0; i< fragment.tipos.size(); i++) {
                if (fragment.tipos.get(i).getCategoryId().equals(idTipo)) {
                    fragment.spinnerTipo.setSelection(i);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
