/*
 * Form for creating an incidence. onCreate queues the type request, with TipoEventosListener and
 * TipoEventosErrorListener2 as its handlers. onCreateView sets the pickers to the current moment,
 * lists the writable students and attaches SubmitIncidenciaListener to the save button.
 * enviarIncidencia greys and disables the button, then posts AddIncidenciaRequest.
 * NuevaIncidenciaErrorListener gives the button back on failure, and NuevaIncidenciaSaveResponse
 * shows the server's reply.
 */
package es.gartetix.casvi.incidencias;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;

public class NuevaIncidenciaFragment extends Fragment {

    Spinner spinnerTipo;
    Spinner spinnerAlumno;
    ArrayList<Category> tipos;
    /**
     * Kept as a field so that enviarIncidencia and NuevaIncidenciaErrorListener can change its
     * state after the view is built.
     */
    Button btnSave;

    public static NuevaIncidenciaFragment newInstance() {
        return new NuevaIncidenciaFragment();
    }

    /**
     * Queued on the shared RequestManager queue; its reply and any error go to listeners built
     * with this fragment.
     */
    private void cargarTipos(){
        TipoEventosRequest tipoRequest = new TipoEventosRequest(this, Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar", new TipoEventosListener(this),
                new TipoEventosErrorListener2(this));
        RequestManager.getInstance().addToRequestQueue(tipoRequest);
    }

    /**
     * Only students with isAgendaWR set are listed, in the order getChildren returns them. Nothing
     * is preselected, so the first such student is shown.
     */
    private void cargarAlumnos(){
        ArrayList<Alumno> lista = CasviApplication.getInstance
                ().getChildren();
        ArrayList<Alumno> result = new ArrayList<Alumno>();

        for(Alumno alumno: lista) {
            if(alumno.isAgendaWR()) {
                result.add(alumno);
            }
        }
        ArrayAdapter<Alumno> dataAdapterAlumno = new ArrayAdapter<Alumno>(getActivity(),
                android.R.layout.simple_spinner_item, result);
        dataAdapterAlumno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAlumno.setAdapter(dataAdapterAlumno);
    }

    /**
     * Pops the back-stack entry added when this form was opened, which brings back the list; the
     * list reloads when its view is made again.
     */
    public void returnToList() {
        FragmentManager fragManager = this.getFragmentManager();
        fragManager.popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cargarTipos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_nueva_incidencia, container, false);
        spinnerTipo = (Spinner) layout.findViewById(R.id.spinnerInciTipoEvento);
        spinnerAlumno = (Spinner) layout.findViewById(R.id.spinnerInciAlumno);

        // The date and time pickers start at the current moment; the hour is read as HOUR_OF_DAY
        // to fit the 24-hour picker.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hora = c.get(Calendar.HOUR_OF_DAY);
        int minuto = c.get(Calendar.MINUTE);
        DatePicker datePicker = (DatePicker) layout.findViewById(R.id.datePickerInciNueva);
        // Setting the minimum to one second before now stops days before today from being chosen.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        datePicker.init(year, month, day, null);
        TimePicker timePicker = (TimePicker) layout.findViewById(R.id.timePickerInciNueva);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(hora);
        timePicker.setCurrentMinute(minuto);

        final EditText etTexto = (EditText) layout.findViewById(R.id.etInciTexto);

        cargarAlumnos();

        btnSave = (Button) layout.findViewById(R.id.btnInciNuevaSave);
        // NuevaIncidenciaErrorListener restores this same border drawable and school colour after
        // a failed send.
        Drawable initialBackground = CasviHelper.createBorderDrawable();

        btnSave.setBackground(initialBackground);
        btnSave.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        // The save button starts with the school colour but is still clickable.
        btnSave.setOnClickListener(new SubmitIncidenciaListener(this, datePicker, timePicker, etTexto));

        return layout;
    }

    /**
     * fechaHora and horaEvento are sent as AddIncidenciaRequest's dia and hora fields.
     */
    final void enviarIncidencia(String idTipo, String fechaHora, String horaEvento, String texto,
                                String idAlumno) {
        // Disabling the button first means further taps do nothing while the request is in flight.
        // In this code only the error listener enables it again, so after a success it stays
        // disabled.
        btnSave.setEnabled(false);
        btnSave.setBackgroundColor(Color.parseColor("#EEEEEE"));
        btnSave.setTextColor(Color.parseColor("#7e7e7e"));
        AddIncidenciaRequest saveRequest = new AddIncidenciaRequest(this, Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar", new NuevaIncidenciaSaveResponse(this),
                new NuevaIncidenciaErrorListener(this), idTipo, fechaHora, horaEvento, texto, idAlumno);
        RequestManager.getInstance().addToRequestQueue(saveRequest);
    }
}
