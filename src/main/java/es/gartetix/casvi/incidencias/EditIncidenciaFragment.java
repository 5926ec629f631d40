/*
 * Form for changing an existing incidence. It fills the date, time, text and student controls from
 * the incidence passed to newInstance. The type list arrives later: onCreate queues
 * TipoIncidenciaRequest, and TipoEventosResponse fills spinnerTipo and selects the incidence's
 * type. SaveIncidenciaClickListener reads the controls and calls enviarIncidencia, whose reply
 * goes to SaveEventResponse.
 */
package es.gartetix.casvi.incidencias;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Category;
import es.gartetix.casvi.model.Incidencia;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;

public class EditIncidenciaFragment extends Fragment {

    /**
     * The incidence being edited, read from the "agenda" argument. onCreateView,
     * TipoEventosResponse and EditIncidenciaRequest all read it, so the fragment has to be made
     * through newInstance.
     */
    Incidencia agenda;
    Spinner spinnerTipo;
    Spinner spinnerAlumno;
    /**
     * Filled by TipoEventosResponse, with an "otros" entry at index 0.
     */
    ArrayList<Category> tipos;

    public static EditIncidenciaFragment newInstance(Incidencia incidencia) {
        EditIncidenciaFragment fragment = new EditIncidenciaFragment();
        Bundle args = new Bundle();
        args.putParcelable("agenda", incidencia);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only students with isAgendaWR set are offered. The incidence's own student is then selected
     * by equals; if it is not among them, the spinner stays on its first entry.
     */
    private void cargarAlumnos(){
        ArrayList<Alumno> lista = CasviApplication.getInstance
                ().getChildren();
        ArrayList<Alumno> result = new ArrayList<>();

        for(Alumno alumno: lista) {
            if (alumno.isAgendaWR()) {
                result.add(alumno);
            }
        }
        ArrayAdapter<Alumno> dataAdapterAlumno = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, result);
        dataAdapterAlumno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlumno.setAdapter(dataAdapterAlumno);

        Alumno itemToLookFor = CasviHelper.findChildById(agenda.getIdAlumno());

        for (int i=0; i<result.size(); i++) {
            if (itemToLookFor.equals(result.get(i))) {
                spinnerAlumno.setSelection(i);
            }
        }
    }

    /**
     * Volley delivers the reply to SaveEventResponse and any failure to SaveEventErrorListener,
     * which only logs it.
     */
    final void enviarIncidencia(String idTipo, String fecha, String hora, String texto, String idAlumno) {
        EditIncidenciaRequest saveRequest = new EditIncidenciaRequest(this, Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar", new SaveEventResponse(this), new
                SaveEventErrorListener(this), idTipo, fecha, hora, texto, idAlumno);
        RequestManager.getInstance().addToRequestQueue(saveRequest);

    }

    private void cargarTipos(){
        TipoIncidenciaRequest tipoRequest = new TipoIncidenciaRequest(this, Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar", new TipoEventosResponse(this), new
                TipoEventosErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(tipoRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // agenda must be set before cargarTipos runs, because the type reply uses agenda's type id
        // to pick the spinner entry.
        if (getArguments() != null) {
            agenda = getArguments().getParcelable("agenda");
        }
        cargarTipos();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_nueva_incidencia, container, false);
        spinnerTipo = (Spinner) layout.findViewById(R.id.spinnerInciTipoEvento);
        spinnerAlumno = (Spinner) layout.findViewById(R.id.spinnerInciAlumno);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePicker datePicker = (DatePicker) layout.findViewById(R.id.datePickerInciNueva);
        // Setting the minimum to one second before now keeps days before today from being picked.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        datePicker.init(year, month, day, null);


        // getFecha is split on "-" into year, month and day. DatePicker months start at 0, so a
        // stored month of 3 becomes index 2.
        String date[] = agenda.getFecha().split("-");

        datePicker.updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1])-1,
                Integer.parseInt(date[2]));
        TimePicker timePicker = (TimePicker) layout.findViewById(R.id.timePickerInciNueva);
        timePicker.setIs24HourView(true);
        // getHora is split on ":", and its first two parts become the picker's hour and minute.
        String hora[] = agenda.getHora().split(":");
        timePicker.setCurrentHour(Integer.parseInt(hora[0]));
        timePicker.setCurrentMinute(Integer.parseInt(hora[1]));

        final EditText etTexto = (EditText) layout.findViewById(R.id.etInciTexto);
        etTexto.setText(agenda.getTexto());

        // This call needs spinnerAlumno, so it runs after the views are found.
        cargarAlumnos();

        Button btnSave = (Button) layout.findViewById(R.id.btnInciNuevaSave);
        btnSave.setOnClickListener(new SaveIncidenciaClickListener(this, datePicker, timePicker, etTexto));

        return layout;
    }
}
