package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

/**
 * Opens the tapped entry: an infant entry on its own screen, any other on the edit screen.
 */
class AgendaItemClickListener implements AdapterView.OnItemClickListener {
    final AgendaFragment fragment;

    AgendaItemClickListener(AgendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Incidencia agenda = fragment.items.get(position);
        // The user's own agenda lists several pupils, so the entry's pupil becomes the current one.
        AgendaFragment.selectPupil(agenda.getIdAlumno());
        Fragment f;
        if (agenda.isEsInfantil()) {
            f = ChildEventFragment.newInstance(agenda);
        } else {
            f = AgendaEventFragment.newInstance(agenda);
        }
        fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, f)
                .addToBackStack("Agenda").commit();
    }
}
