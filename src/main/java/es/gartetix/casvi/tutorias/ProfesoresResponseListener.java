package es.gartetix.casvi.tutorias;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Profesor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProfesoresResponseListener implements Response.Listener<String> {
    final SolicitarTutoriaFragment fragment;

    ProfesoresResponseListener(SolicitarTutoriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray profesoresJSONArray = new JSONArray(response);

            JSONObject profesorJSONObject;

            // Both lists start with a placeholder at index 0. Spinner position i then maps to
            // profesores.get(i), and while parsing, entry i sits at i + 1.
            this.fragment.profesores = new ArrayList();
            this.fragment.profesores.add(new Profesor());

            this.fragment.profesorNames = new ArrayList();

            this.fragment.profesorNames.add(this.fragment.getActivity().getApplicationContext().getString(R.string.seleccionProfesor));

            for (int i = 0; i < profesoresJSONArray.length(); i++) {
                profesorJSONObject = profesoresJSONArray.getJSONObject(i);

                this.fragment.profesores.add(new Profesor(profesorJSONObject));
                // Shown as "First Last, SecondLast"; e.g. first A, last B, second C gives "A B,
                // C".
                this.fragment.profesorNames.add(this.fragment.profesores.get(i + 1).getName() + " " + this.fragment.profesores.get(i + 1).getFirstSurname() + ", " + this.fragment.profesores.get(i + 1).getSecondSurname());
            }

            ArrayAdapter<String> profesorAdapter = new ArrayAdapter<>(this.fragment.getActivity(), android.R.layout.simple_spinner_item, this.fragment.profesorNames);
            profesorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.fragment.profesorSpinner.setAdapter(profesorAdapter);

            profesorAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a parse error the spinner gets no new adapter, though the lists may be partly
            // refilled.
            Log.e(SolicitarTutoriaFragment.TAG, "tutoriaArrayList JSONException");
        }
    }
}
