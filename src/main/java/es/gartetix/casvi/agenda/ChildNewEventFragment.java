package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;
import es.gartetix.casvi.network.RequestManager;

import java.util.Calendar;

/**
 * Screen for creating an infant entry for the current pupil, starting at today's date. Its
 * medication section shows only while cbMedicacion is checked.
 */
public class ChildNewEventFragment extends Fragment {

    public static ChildNewEventFragment newInstance() {
        return new ChildNewEventFragment();
    }

    void saveEvent(Incidencia incidencia) {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        ChildSaveEventRequest req = new ChildSaveEventRequest(this, Request.Method.POST, url, new ChildSaveEventResponseListener(this), new ChildSaveEventErrorListener(this), incidencia);
        RequestManager.getInstance().addToRequestQueue(req);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editar_evento_infantil, container, false);
        LinearLayout layoutMedicacion = (LinearLayout) view.findViewById(R.id.layoutMedicacion);
        layoutMedicacion.setVisibility(View.GONE);
        CheckBox cbMedicacion = (CheckBox) view.findViewById(R.id.cbMedicacion);
        cbMedicacion.setOnCheckedChangeListener(new ChildMedicationToggleListener(this, layoutMedicacion));
        TextView textAlumno = (TextView) view.findViewById(R.id.etAgendaEditarAlumno);
        textAlumno.setText(CasviApplication.getInstance().getPupilName());
        Calendar c = Calendar.getInstance();
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePickerAgendaEditar);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        Button saveButton = (Button) view.findViewById(R.id.btnAgendaEditarGuardar);
        saveButton.setOnClickListener(new ChildSaveEventClickListener(this, view));
        // A new entry has nothing to delete.
        Button deleteButton = (Button) view.findViewById(R.id.btnAgendaEditarBorrar);
        deleteButton.setVisibility(View.GONE);
        return view;
    }
}
