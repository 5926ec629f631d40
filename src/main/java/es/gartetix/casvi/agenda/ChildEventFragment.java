/*
 * Reuses ChildNewEventFragment's new-entry form for an existing entry. onCreate reads the entry
 * from the arguments, and onCreateView copies its flags, medication fields, observations and date
 * into the form. Save and delete go through listeners that read this fragment. Saving builds a
 * fresh entry from the form, and this class stamps it with the existing id before the parent class
 * sends it.
 */
package es.gartetix.casvi.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

/**
 * Screen for a child's agenda entry. It has a medication section that is shown only while
 * cbMedicacion is checked. Its form is the new infant entry's, filled from the entry and saved as a
 * change of it.
 */
public class ChildEventFragment extends ChildNewEventFragment {
    /**
     * Set only from the "agenda" argument, so the fragment must be built with newInstance.
     */
    Incidencia agenda;

    private CheckBox checkBox;

    public static ChildEventFragment newInstance(Incidencia incidencia) {
        ChildEventFragment f = new ChildEventFragment();
        Bundle args = new Bundle();
        args.putParcelable("agenda", incidencia);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            agenda = getArguments().getParcelable("agenda");
        }
    }

    /**
     * Sends the form as a change of this entry.
     */
    @Override
    void saveEvent(Incidencia incidencia) {
        // The form listener builds its entry without setting an id; this copies the edited entry's
        // id onto it before the parent sends it.
        incidencia.setId(agenda.getId());
        super.saveEvent(incidencia);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_editar_evento_infantil, container, false);
        LinearLayout layoutMedicacion = (LinearLayout) view.findViewById(R.id.layoutMedicacion);
        // Hidden at first; the toggle listener shows it once cbMedicacion becomes checked.
        layoutMedicacion.setVisibility(View.GONE);
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        final CheckBox cbMedicacion = (CheckBox) view.findViewById(R.id.cbMedicacion);
        // The listener is attached before the setChecked call below, so an entry with medication
        // fires it and the section becomes visible. In the reverse order the section would stay
        // hidden.
        cbMedicacion.setOnCheckedChangeListener(new MedicationToggleListener(this,layoutMedicacion));
        ((CheckBox) view.findViewById(R.id.cbAstringente)).setChecked(agenda.isAstringente());
        ((CheckBox) view.findViewById(R.id.cbLaxante)).setChecked(agenda.isLaxante());
        cbMedicacion.setChecked(agenda.isMedicacion());
        ((EditText) view.findViewById(R.id.etMedicinaNombre)).setText(agenda.getMedicinaNombre());
        ((EditText) view.findViewById(R.id.etMedicinaPara)).setText(agenda.getMedicinaPara());
        ((EditText) view.findViewById(R.id.etMedicinaDosis)).setText(agenda.getMedicinaDosis());
        ((EditText) view.findViewById(R.id.etMedicinaHorario)).setText(agenda.getMedicinaHorario());
        ((CheckBox) view.findViewById(R.id.cbMedicinaNevera)).setChecked(agenda.isMedicinaNevera());
        ((EditText) view.findViewById(R.id.etObservaciones)).setText(agenda.getObservaciones());
        TextView textAlumno= (TextView) view.findViewById(R.id.etAgendaEditarAlumno);
        textAlumno.setText(CasviApplication.getInstance().getPupilName());
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePickerAgendaEditar);
        // getFecha must be year-month-day with numeric parts. DatePicker months start at 0, hence
        // the minus one: a month part of 3 becomes 2.
        String[] parts = agenda.getFecha().split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]) - 1;
        int day = Integer.parseInt(parts[2]);
        datePicker.updateDate(year, month, day);
        Button saveButton = (Button) view.findViewById(R.id.btnAgendaEditarGuardar);
        // Save finds the form through getView at click time, so it reads the values the user has
        // just entered.
        saveButton.setOnClickListener(new MedicationSaveClickListener(this));
        Button deleteButton = (Button) view.findViewById(R.id.btnAgendaEditarBorrar);
        // Delete acts on the entry held in agenda.
        deleteButton.setOnClickListener(new MedicationDeleteClickListener(this));
        return view;
    }
}
