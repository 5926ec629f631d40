/*
 * Parses the schedule reply into Documento objects and appends them to the list created by
 * loadSchedule. It then builds a HorarioAdapter over that list and attaches a
 * HorarioItemClickListener that reads from the same list.
 */
package es.gartetix.casvi.horario;

import android.util.Log;

import com.android.volley.Response;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.model.Documento;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class HorarioSuccessListener implements Response.Listener<String> {
    final HorarioFragment fragment;
    final ArrayList documentos;

    HorarioSuccessListener(HorarioFragment horarioFragment, ArrayList documentos) {
        this.fragment = horarioFragment;
        this.documentos = documentos;
    }

    @Override
    public void onResponse(String response) {
        Log.i("Horarios", response);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Each array element must be a JSON object; an empty array gives an empty list.
            for (int i = 0; i < jsonArray.length(); i++) {
                this.documentos.add(new Documento(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.e(HorarioFragment.TAG, "Error al leer JSON");
            CasviHelper.showReadError(this.fragment.getActivity(), this.fragment.getFragmentManager());
        }
        // The adapter and click listener are set even after a parse error, so a partial or empty
        // list is still displayed.
        HorarioAdapter horarioAdapter = new HorarioAdapter(this.fragment.getActivity(), this.documentos);
        this.fragment.listView.setAdapter(horarioAdapter);
        this.fragment.listView.setOnItemClickListener(new HorarioItemClickListener(this));
    }
}
