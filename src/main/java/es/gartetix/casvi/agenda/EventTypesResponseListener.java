package es.gartetix.casvi.agenda;

import android.util.Log;
import android.widget.ArrayAdapter;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class EventTypesResponseListener implements com.android.volley.Response.Listener<String> {
    final AgendaEventFragment fragment;

    EventTypesResponseListener(AgendaEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse tipoEventos", response);
        try {
            JSONArray json = new JSONArray(response);
            // Every response replaces the whole list instead of adding to the previous one.
            fragment.eventTypes = new ArrayList<>();
            // The local "0" entry always sits at index 0, so it is the spinner's first choice and
            // comes before the server's categories.
            fragment.eventTypes.add(0, new Category("0", fragment.getActivity().getString(R.string.otros)));
            for (int i = 0; i < json.length(); i++) {
                fragment.eventTypes.add(new Category(json.getJSONObject(i)));
            }

            ArrayAdapter<Category> categoryAdapter =
                    new ArrayAdapter<>(fragment.getActivity(),
                            android.R.layout.simple_spinner_item, fragment.eventTypes);
            categoryAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            fragment.eventTypeSpinner.setAdapter(categoryAdapter);
            for (int i = 0; i < fragment.eventTypes.size(); i++) {
                if (fragment.eventTypes.get(i).getCategoryId().equals(fragment.agenda.getTipo())) {
                    fragment.eventTypeSpinner.setSelection(i);
                }
            }
        } catch (JSONException e) {

        }
    }


}
