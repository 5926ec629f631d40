/*
 * Volley listener for the incidence list query. It parses the reply as a JSON array and keeps the
 * incidences whose student is among the user's children with isAgendaRD set. It then installs a
 * fresh IncidenciasAdapter on the fragment's list.
 */
package es.gartetix.casvi.incidencias;

import android.util.Log;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Incidencia;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class IncidenciasResponse implements com.android.volley.Response.Listener<String> {
    final IncidenciasFragment fragment;

    IncidenciasResponse(IncidenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("onResponse incidencias", response);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Each reply builds a new list; only incidences of a known student with isAgendaRD set
            // are kept.
            fragment.items = new ArrayList<Incidencia>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Incidencia incidencia = new Incidencia(jsonArray.getJSONObject
                        (i), "incidencia");
                Alumno alumno = CasviHelper.findChildById(incidencia.getIdAlumno());
                // A null student lookup drops the incidence, so three entries with one unknown
                // student show two rows.
                if (alumno != null && alumno.isAgendaRD()) {
                    fragment.items.add(incidencia);
                }
            }

            IncidenciasAdapter adapter = new IncidenciasAdapter(fragment.getActivity(),
                    fragment.items);
            fragment.incidenciasList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
