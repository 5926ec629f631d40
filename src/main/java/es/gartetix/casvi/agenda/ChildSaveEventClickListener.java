/*
 * Turns the infant-entry form into an Incidencia and hands it to the fragment's saveEvent. The
 * views are captured once at construction, either passed in or looked up under a root view, and
 * read only when the button is clicked. The fragment's override decides what saving means;
 * ChildEventFragment adds the edited entry's id first.
 */
package es.gartetix.casvi.agenda;

import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

class ChildSaveEventClickListener implements View.OnClickListener {
    final ChildNewEventFragment parent;
    final CheckBox astringenteBox;
    final CheckBox laxanteBox;
    final CheckBox medicacionBox;
    final CheckBox medicinaNeveraBox;
    final DatePicker datePicker;
    final EditText medicinaNombreText;
    final EditText medicinaParaText;
    final EditText medicinaDosisText;
    final EditText medicinaHorarioText;
    final EditText observacionesText;

    ChildSaveEventClickListener(ChildNewEventFragment childNewEventFragment, DatePicker picker, CheckBox astringente, CheckBox laxante, CheckBox medicacion,  EditText medicinaNombre, EditText medicinaPara, EditText medicinaDosis, EditText medicinaHorario, CheckBox medicinaNevera, EditText observaciones) {
        this.parent = childNewEventFragment;
        this.datePicker = picker;
        this.astringenteBox = astringente;
        this.laxanteBox = laxante;
        this.medicacionBox = medicacion;
        this.medicinaNombreText = medicinaNombre;
        this.medicinaParaText = medicinaPara;
        this.medicinaDosisText = medicinaDosis;
        this.medicinaHorarioText = medicinaHorario;
        this.medicinaNeveraBox = medicinaNevera;
        this.observacionesText = observaciones;

    }

    /**
     * The same, with the form's views looked up in the screen's view.
     */
    ChildSaveEventClickListener(ChildNewEventFragment childNewEventFragment, View view) {
        // Argument order must match the main constructor: cbMedicinaNevera comes after
        // etMedicinaHorario, not beside the other checkboxes.
        this(childNewEventFragment, (DatePicker) view.findViewById(R.id.datePickerAgendaEditar),
                (CheckBox) view.findViewById(R.id.cbAstringente),
                (CheckBox) view.findViewById(R.id.cbLaxante),
                (CheckBox) view.findViewById(R.id.cbMedicacion),
                (EditText) view.findViewById(R.id.etMedicinaNombre),
                (EditText) view.findViewById(R.id.etMedicinaPara),
                (EditText) view.findViewById(R.id.etMedicinaDosis),
                (EditText) view.findViewById(R.id.etMedicinaHorario),
                (CheckBox) view.findViewById(R.id.cbMedicinaNevera),
                (EditText) view.findViewById(R.id.etObservaciones));
    }

    public void onClick(View v) {

        Incidencia incidencia = new Incidencia();

        String anno = String.valueOf(this.datePicker.getYear());
        // DatePicker months start at 0, so +1 gives the calendar month.
        String mes = String.valueOf(this.datePicker.getMonth() + 1);
        String dia = String.valueOf(this.datePicker.getDayOfMonth());


        // The date is not zero-padded: month 3, day 5 gives year-3-5.
        incidencia.setFecha(anno + "-" + mes + "-" + dia);
        // The pupil comes from the application's current selection, not from the form.
        incidencia.setIdAlumno(CasviApplication.getInstance().getPupilId());
        incidencia.setDePadre(true);
        incidencia.setAstringente(astringenteBox.isChecked());
        incidencia.setLaxante(laxanteBox.isChecked());
        incidencia.setMedicacion(medicacionBox.isChecked());


        // Medication details are copied only while medication is checked; otherwise they stay as
        // the new Incidencia has them, even if the hidden fields hold text.
        if(medicacionBox.isChecked()){
            //Obtenemos los datos del layout
            incidencia.setMedicinaNombre(medicinaNombreText.getText().toString());
            incidencia.setMedicinaPara(medicinaParaText.getText().toString());
            incidencia.setMedicinaDosis(medicinaDosisText.getText().toString());
            incidencia.setMedicinaHorario(medicinaHorarioText.getText().toString());
            incidencia.setMedicinaNevera(medicinaNeveraBox.isChecked());

        }

        // Observations are copied every time, empty or not.
        incidencia.setObservaciones(observacionesText.getText().toString());

        incidencia.setEsInfantil(true);


        // Dynamic dispatch: on the edit screen this reaches ChildEventFragment.saveEvent, which
        // sets the id before sending.
        this.parent.saveEvent(incidencia);
    }
}
