/*
 * Parses the course and group JSON array, groups the entries into the fragment's groupsByCourse
 * map keyed by numeric course id, then fills the course spinner and starts loading staff. A
 * malformed response only prints the stack trace, so neither the spinner fill nor the staff load
 * happens.
 */
package es.gartetix.casvi.messages;

import android.util.Log;

import es.gartetix.casvi.model.Grupo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

class GroupResponseListener implements com.android.volley.Response.Listener<String> {
    final ComposeMessageFragment fragment;

    GroupResponseListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray parentArray = new JSONArray(response);
            List<Grupo> grupos = new ArrayList<>();
            for (int i = 0; i < parentArray.length(); i++) {
                grupos.add(new Grupo(parentArray.getJSONObject(i)));
                Log.i("Grupo ", grupos.get(i).getNombreCurso() + " " + grupos.get(i).getNombreGrupo());
            }

            // A TreeMap with Integer keys keeps courses in numeric order, e.g. 2 before 10, which
            // String keys would reverse.
            fragment.groupsByCourse = new TreeMap<>();

            // Group the entries by course id
            for(Grupo g: grupos) {
                // A non-numeric id throws NumberFormatException, which the JSONException handler
                // does not catch.
                Integer idCurso =Integer.parseInt(g.getIdCurso());

                if(fragment.groupsByCourse.get(idCurso)== null){
                    fragment.groupsByCourse.put(idCurso, new ArrayList<Grupo>());

                }
                fragment.groupsByCourse.get(idCurso).add(g);
            }

            fragment.fillCourseSpinner();
            fragment.loadStaff();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
