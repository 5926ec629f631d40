package es.gartetix.casvi.agenda;

import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

/**
 * Collects the child event form into an Incidencia and passes it to the fragment to save.
 */
class ChildSaveEventClickListener implements View.OnClickListener {
    final ChildNewEventFragment parent;
    final CheckBox firstCheckBox;
    final CheckBox secondCheckBox;
    final CheckBox thirdCheckBox;
    final CheckBox fourthCheckBox;
    final DatePicker datePicker;
    final EditText firstText;
    final EditText secondText;
    final EditText thirdText;
    final EditText fourthText;
    final EditText fifthText;

    /**
     * Argument order is the picker, three checkboxes, four medication texts, the fridge checkbox,
     * then the observations text. It differs from the field order.
     */
    ChildSaveEventClickListener(ChildNewEventFragment childNewEventFragment, DatePicker picker, CheckBox fcb, CheckBox scb, CheckBox tcb,  EditText ft, EditText st, EditText tt, EditText fourtht, CheckBox fcbm, EditText fift) {
        this.parent = childNewEventFragment;
        this.datePicker = picker;
        this.firstCheckBox = fcb;
        this.secondCheckBox = scb;
        this.thirdCheckBox = tcb;
        this.firstText = ft;
        this.secondText = st;
        this.thirdText = tt;
        this.fourthText = fourtht;
        this.fourthCheckBox = fcbm;
        this.fifthText = fift;

    }

    /**
     * The same, with the form's views looked up in the screen's view.
     */
    ChildSaveEventClickListener(ChildNewEventFragment childNewEventFragment, View view) {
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
        String mes = String.valueOf(this.datePicker.getMonth() + 1);
        String dia = String.valueOf(this.datePicker.getDayOfMonth());


        // One-based month, unpadded. DatePicker month 2, day 7 gives "…-3-7".
        incidencia.setFecha(anno + "-" + mes + "-" + dia);
        incidencia.setIdAlumno(CasviApplication.getInstance().getPupilId());
        // Always marked as coming from a parent and, further down, as an infant entry.
        incidencia.setDePadre(true);
        incidencia.setAstringente(firstCheckBox.isChecked());
        incidencia.setLaxante(secondCheckBox.isChecked());
        incidencia.setMedicacion(thirdCheckBox.isChecked());


        // Medication details are copied only when the box is checked. Otherwise text left in the
        // hidden fields is not sent.
        if(thirdCheckBox.isChecked()){
            //Obtenemos los datos del layout
            incidencia.setMedicinaNombre(firstText.getText().toString());
            incidencia.setMedicinaPara(secondText.getText().toString());
            incidencia.setMedicinaDosis(thirdText.getText().toString());
            incidencia.setMedicinaHorario(fourthText.getText().toString());
            incidencia.setMedicinaNevera(fourthCheckBox.isChecked());

        }

        incidencia.setObservaciones(fifthText.getText().toString());

        incidencia.setEsInfantil(true);


        this.parent.saveEvent(incidencia);
    }
}
