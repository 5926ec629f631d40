/*
 * Reacts to the course spinner. A null entry at the chosen position stands for all courses and
 * disables and resets the group spinner; otherwise the group spinner is enabled and filled with
 * the groups of that course id.
 */
package es.gartetix.casvi.messages;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.model.Grupo;

import java.util.ArrayList;

class CursoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ComposeMessageFragment fragment;
    final ArrayList cursos;

    CursoSpinnerListener(ComposeMessageFragment fragment, ArrayList cursos) {
        this.fragment = fragment;
        this.cursos = cursos;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // cursos must line up with the spinner items position for position.
        if (cursos.get(position)== null) {
            fragment.groupSpinner.setEnabled(false);
            fragment.resetGroupSpinner();
            Log.i("Spinner Curso", "Se han seleccionado todos los cursos");
        } else {
            fragment.groupSpinner.setEnabled(true);
            // The course id is a String, so a non-numeric id makes Integer.valueOf throw
            // NumberFormatException.
            fragment.fillGroupSpinner(Integer.valueOf(((Grupo) cursos.get(position)).getIdCurso()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
