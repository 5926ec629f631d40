/*
 * Fills the new-event screen's type spinner from the server's JSON array of event types. A local
 * "otros" choice with id "0" is placed first.
 */
package es.gartetix.casvi.agenda;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

    class EventTypeResponseListener implements Response.Listener<String> {
        final NewEventFragment fragment;

        EventTypeResponseListener(NewEventFragment newEventFragment) {
            this.fragment = newEventFragment;
        }

        @Override
        public void onResponse(String response) {
            Log.i("onResponse tipoEventos", response);
            try {
                JSONArray json = new JSONArray(response);
                // A new list replaces any earlier one, so a repeated reply does not duplicate
                // entries.
                this.fragment.eventTypes = new ArrayList();
                // Position 0 is the spinner's default selection, so a type left unchanged is sent
                // as "0".
                this.fragment.eventTypes.add(0, new Category("0", this.fragment.getActivity().getString(R.string.otros)));
                for (int i = 0; i < json.length(); i++) {
                    this.fragment.eventTypes.add(new Category(json.getJSONObject(i)));
                }
                // ArrayAdapter shows each Category through its toString.
                ArrayAdapter<Category> adapter = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_spinner_item, this.fragment.eventTypes);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.fragment.eventTypeSpinner.setAdapter(adapter);
            } catch (JSONException e) { }
        }
    }
