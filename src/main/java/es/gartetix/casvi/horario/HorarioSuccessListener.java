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
    /**
     * This list is shared with the adapter and the item click listener; parsed documents are
     * appended to it.
     */
    final ArrayList documentos;

    HorarioSuccessListener(HorarioFragment horarioFragment, ArrayList arrayList) {
        this.fragment = horarioFragment;
        this.documentos = arrayList;
    }

    @Override
    public void onResponse(String str) {
        Log.i("Horarios", str);
        try {
            // On a parse error, documents read before the failure stay in the list and the read
            // error is shown. The adapter is still set below.
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                this.documentos.add(new Documento(jSONArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.e(HorarioFragment.TAG, "Error al leer JSON");
            CasviHelper.showReadError(this.fragment.getActivity(), this.fragment.getFragmentManager());
        }
        // listView is assigned in onCreateView, so the response must arrive after the view exists.
        HorarioAdapter horarioAdapter = new HorarioAdapter(this.fragment.getActivity(), this.documentos);
        this.fragment.listView.setAdapter(horarioAdapter);
        this.fragment.listView.setOnItemClickListener(new HorarioItemClickListener(this));
    }
}
