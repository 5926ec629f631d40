package es.gartetix.casvi.tutorias;

import android.view.View;
import android.widget.AdapterView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Appointment;
import es.gartetix.casvi.model.Profesor;

class TutoriaSlotClickListener implements AdapterView.OnItemClickListener {
    final HorasResponseListener owner;

    TutoriaSlotClickListener(HorasResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The spinner position indexes profesores directly, because both lists start with the
        // placeholder at 0.
        Profesor profesor = this.owner.fragment.profesores.get(this.owner.fragment.profesorSpinner.getSelectedItemPosition());
        Appointment cita = (Appointment) this.owner.horas.get(i);
        // Only free slots open the form. Slots that are accepted, or whose requester id is not the
        // string "null", are ignored.
        if (cita.isAccepted() || !cita.getRequesterUserId().equals("null")) {
            return;
        }

        SolicitudTutoriaFragment solicitudFragment = SolicitudTutoriaFragment.newInstance(profesor, this.owner.fragment.alumnoId, cita);

        this.owner.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame_main, solicitudFragment).addToBackStack("Tutorias").commit();
    }
}
