/*
 * Reacts to the group spinner by recomputing the fragment's filteredRecipients for the course id
 * fixed at construction and the group at the chosen position, logging both ids. Because idCurso is
 * final, each course needs its own listener.
 */
package es.gartetix.casvi.messages;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.model.Grupo;

import java.util.ArrayList;

class GrupoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ComposeMessageFragment fragment;
    final Integer idCurso;
    final ArrayList grupos;

    GrupoSpinnerListener(ComposeMessageFragment fragment, Integer idCurso, ArrayList grupos) {
        this.fragment = fragment;
        this.idCurso = idCurso;
        this.grupos = grupos;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Log.i("idCurso", String.valueOf(idCurso));
        Log.i("idGrupo", ((Grupo) grupos.get(position)).getIdGrupo());
        // RecipientCheckListener indexes filteredRecipients, so a new group choice changes which
        // people the dialog positions refer to.
        fragment.filteredRecipients = fragment.filterRecipients(String.valueOf(idCurso), ((Grupo) grupos.get(position)).getIdGrupo());

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
