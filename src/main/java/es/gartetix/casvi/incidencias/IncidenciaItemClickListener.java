/*
 * Item-click handler for the incidence list. It opens EditIncidenciaFragment in place of the list
 * and keeps the list on the back stack.
 */
package es.gartetix.casvi.incidencias;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Incidencia;

class IncidenciaItemClickListener implements AdapterView.OnItemClickListener {
    final IncidenciasFragment fragment;

    IncidenciaItemClickListener(IncidenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.items, which is the same list IncidenciasResponse hands to the
        // adapter, so rows and items line up.
        Incidencia agenda = fragment.items.get(position);

        Alumno alumno = CasviHelper.findChildById(agenda.getIdAlumno());
        // Editing is offered only if the logged user created the incidence, the student is
        // writable and the incidence is not yet accepted; otherwise the tap does nothing.
        if (agenda.getIdUsuario().equals(CasviApplication.getInstance().getLoggedUserId())
                && alumno.isAgendaWR() && (!agenda.isIncidenciaAceptada())) {
            Fragment editFragment = EditIncidenciaFragment.newInstance(agenda);
            FragmentManager fragManager = this.fragment.getFragmentManager();
            fragManager.beginTransaction().replace(R.id.content_frame_main,
                    editFragment).addToBackStack("Incidencia").commit();
        }
    }
}
