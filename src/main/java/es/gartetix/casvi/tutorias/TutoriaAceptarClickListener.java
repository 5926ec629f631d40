/*
 * Ties one row's accept button to its appointment. A tap passes that appointment's id, as text, to
 * the adapter, which queues the accept request.
 */
package es.gartetix.casvi.tutorias;

import android.view.View;

import es.gartetix.casvi.model.Appointment;

class TutoriaAceptarClickListener implements View.OnClickListener {

    final TutoriasAdapter adapter;
    final Appointment tutoria;

    TutoriaAceptarClickListener(TutoriasAdapter adapter, Appointment tutoria) {
        this.adapter = adapter;
        this.tutoria = tutoria;
    }

    @Override
    public void onClick(View v) {
        adapter.aceptarTutoria(String.valueOf(tutoria.getAppointmentId()));
    }

}
