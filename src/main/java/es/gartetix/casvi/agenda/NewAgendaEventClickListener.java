package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.view.View;

import es.gartetix.casvi.R;

/**
 * Opens the new-entry form, the infant one for an infant pupil.
 */
class NewAgendaEventClickListener implements View.OnClickListener {
    final AgendaFragment fragment;

    NewAgendaEventClickListener(AgendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Fragment f;
        if (fragment.alumno.isEsInfantil()) {
            f = ChildNewEventFragment.newInstance();
        } else {
            f = NewEventFragment.newInstance();
        }
        fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, f)
                .addToBackStack("Agenda").commit();
    }
}
