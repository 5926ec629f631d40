package es.gartetix.casvi.tutorias;

import android.util.Log;
import android.widget.BaseAdapter;

import com.android.volley.Response;

import es.gartetix.casvi.model.Appointment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Appends parsed slots to the list created for this request, then binds it with the empty view.
 */
class HorasResponseListener implements Response.Listener<String> {
    final SolicitarTutoriaFragment fragment;
    final ArrayList horas;

    HorasResponseListener(SolicitarTutoriaFragment fragment, ArrayList horas) {
        this.fragment = fragment;
        this.horas = horas;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse diasTuto", response);
        try {
            JSONArray array = new JSONArray(response);

            for (int i = 0; i < array.length(); i++) {
                this.horas.add(new Appointment(array.getJSONObject(i), ""));
            }

            BaseAdapter adapter = new TutoriaLibreAdapter(fragment.getActivity(), this.horas);
            fragment.horasList.setAdapter(adapter);
            fragment.horasList.setEmptyView(fragment.emptyView);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e(SolicitarTutoriaFragment.TAG, "diasTuto JSONException");
        }
        // Set after the try, so it is registered even when parsing fails and then indexes whatever
        // horas holds.
        fragment.horasList.setOnItemClickListener(new TutoriaSlotClickListener(this));
    }
}
