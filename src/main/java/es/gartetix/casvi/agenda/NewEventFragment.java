/*
 * Form for creating an agenda entry for the current pupil. onCreate looks up the pupil's profile
 * and queues the event-type request, whose reply fills eventTypes and the spinner. onCreateView
 * sets today's date, wires the time and save buttons, and hides delete. Saving posts the form; if
 * the calendar box is ticked, it also opens the device calendar's insert screen with the same text
 * and time. context is set in onCreateView and read by the time-picker listeners on click.
 */
package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Category;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewEventFragment extends Fragment {
    /**
     * Chosen in onCreateView by API level and read by the time-picker listeners when the time
     * button is clicked.
     */
    Context context;
    /**
     * Filled by EventTypeResponseListener; SaveEventClickListener reads the selected item from
     * eventTypeSpinner.
     */
    ArrayList<Category> eventTypes;
    Spinner eventTypeSpinner;
    /**
     * Current pupil's profile, found in onCreate and shown in onCreateView.
     */
    private Alumno profile;
    private CheckBox addToCalendarBox; // Marcar esta casilla para intentar guardar el evento también en la Agenda del dispositivo.

    public static NewEventFragment newInstance() {
        return new NewEventFragment();
    }

    @SuppressWarnings("ConstantConditions")
    // Guardar un nuevo evento o una consulta de tutoría vía HTTP.
    final void saveEvent(String id_tipo, String dia, String hora, String texto) {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        // The request is queued ahead of the calendar step, so the server save goes ahead even if
        // the calendar part fails.
        SaveEventRequest req = new SaveEventRequest(this, Request.Method.POST, url, new SaveEventResponseListener(this), new SaveEventErrorListener(this),id_tipo,dia,hora,texto);
        RequestManager.getInstance().addToRequestQueue(req);
        if (addToCalendarBox.isChecked()){
            try {
                // Parsing with yyyy-M-d H:mm accepts the unpadded date and the H:mm time the form
                // builds. An empty hora becomes 0:00, so the event begins at the start of dia.
                Intent intentAgenda = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE,"Casvi App")
                        .putExtra(CalendarContract.Events.DESCRIPTION,texto)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,new SimpleDateFormat("yyyy-M-d H:mm").parse(dia+" "+(hora.isEmpty() ? "0:00" : hora)).getTime());
                startActivity(intentAgenda);
            } catch (Exception e) {
                Context ctxt;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                    ctxt = getContext();
                } else {
                    ctxt=CasviApplication.getInstance().getBaseContext();
                }
                Toast.makeText(ctxt, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Queues the type-list request; its reply fills eventTypes and eventTypeSpinner later.
     */
    private void loadEventTypes() {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        EventTypesRequest req = new EventTypesRequest(this, Request.Method.POST, url, new EventTypeResponseListener(this), new AgendaErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up once here. onCreateView reads profile.getAlumno without a null check, so the
        // current pupil id must match a known child.
        this.profile = CasviHelper.findChildById(CasviApplication.getInstance().getPupilId());
        loadEventTypes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_editar_evento, container, false);
        addToCalendarBox = (CheckBox) view.findViewById(R.id.checkBox);
        TextView textAlumno= (TextView) view.findViewById(R.id.etAgendaEditarAlumno);
        textAlumno.setText(profile.getAlumno());
        // Today's date and time from the default Calendar.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePickerAgendaEditar);
        // init with a null listener sets today's date and registers no change callback.
        datePicker.init(year, month, day, null);
        final EditText timeText = (EditText) view.findViewById(R.id.hora);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            context = getContext();
        } else {
            context=CasviApplication.getInstance().getApplicationContext();
        }
        Button horaButton = (Button) view.findViewById(R.id.horaButton);

        // TimePicker.getHour and getMinute exist from API 23. Older devices get the listener that
        // uses the earlier getters and builds its dialog on the activity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            horaButton.setOnClickListener(new TimePickerClickListener(this, timeText));
        } else {
            horaButton.setOnClickListener(new ChildTimePickerClickListener(this, timeText));
        }

        eventTypeSpinner = (Spinner) view.findViewById(R.id.spinnerAgendaEditarTipoEvento);

        EditText textField = (EditText) view.findViewById(R.id.etAgendaEditarTexto);
        textField.setHint(R.string.escribaSolicitudTutoria);
        Button saveButton = (Button) view.findViewById(R.id.btnAgendaEditarGuardar);
        // Both buttons get the border drawable and the school colour. A new event has nothing to
        // delete, so delete is disabled and removed from the layout.
        saveButton.setBackground(CasviHelper.createBorderDrawable());
        saveButton.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        // The save listener gets the views themselves and reads their values at click time.
        saveButton.setOnClickListener(new SaveEventClickListener(this, datePicker,timeText,textField));
        Button deleteButton = (Button) view.findViewById(R.id.btnAgendaEditarBorrar);
        deleteButton.setBackground(CasviHelper.createBorderDrawable());
        deleteButton.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        deleteButton.setEnabled(false);
        deleteButton.setVisibility(View.GONE);


        return view;
    }
}
