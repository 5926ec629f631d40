/*
 * Edits one existing agenda entry, which arrives as a parcelable in the fragment's arguments.
 * onCreate reads the entry and queues the event-type request, whose reply fills eventTypes and
 * eventTypeSpinner. onCreateView copies the entry's date, time and text into the form and wires
 * the time, save and delete buttons. Saving posts the form to the server; when the calendar box is
 * ticked, it also opens the device calendar's insert screen with the same text and start time. The
 * entry must be set through newInstance before the view is built, because onCreateView reads it
 * without a null check.
 */
package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Html;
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
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.Category;
import es.gartetix.casvi.model.Incidencia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AgendaEventFragment extends Fragment {
    /**
     * Entry being edited; it stays null unless the arguments hold it under "agenda".
     */
    Incidencia agenda;
    /**
     * Type list built by the event-type reply; it stays null until that reply arrives.
     */
    ArrayList<Category> eventTypes;
    Context context;
    Spinner eventTypeSpinner;
    private CheckBox addToCalendarBox; // Marcar esta casilla para intentar guardar el evento también en la Agenda del dispositivo.

    /**
     * The entry travels in the arguments Bundle, so it is restored along with the fragment.
     */
    public static AgendaEventFragment newInstance(Incidencia incidencia) {
        AgendaEventFragment f = new AgendaEventFragment();
        Bundle args = new Bundle();
        args.putParcelable("agenda", incidencia);
        f.setArguments(args);
        return f;
    }

    /**
     * Posts a consultation request for the given pupil; AgendaResponseListener and
     * AgendaLoadErrorListener receive the reply and any error.
     */
    private void loadAgenda(String alumno) {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        AgendaRequest req = new AgendaRequest(this, Request.Method.POST, url, new AgendaResponseListener(this), new AgendaLoadErrorListener(this),alumno);
        RequestManager.getInstance().addToRequestQueue(req);
    }

    @SuppressWarnings("ConstantConditions")
        // Guardar los cambios de un evento de la agenda vía HTTP.
    final void saveEvent(String id_tipo, String dia, String hora, String texto) {
        // The server save is queued before the calendar step and runs whatever happens there, so a
        // calendar failure does not cancel it.
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        EventSaveRequest req = new EventSaveRequest(this, Request.Method.POST, url, new SaveEventResponseListener2(this), new EventErrorListener(this),id_tipo,dia,hora,texto);
        RequestManager.getInstance().addToRequestQueue(req);
        if (addToCalendarBox.isChecked()){
            try {
                // Pattern yyyy-M-d H:mm accepts the unpadded date the form builds. An empty hora
                // is parsed as 0:00, so the event starts at midnight of dia; hora 9:05 starts it
                // at 9:05 that day.
                Intent intentAgenda = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE,"Casvi App")
                        .putExtra(CalendarContract.Events.DESCRIPTION,texto)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,new SimpleDateFormat("yyyy-M-d H:mm").parse(dia+" "+(hora.isEmpty() ? "0:00" : hora)).getTime());
                startActivity(intentAgenda);
            } catch (Exception e) {
                Context ctxt;
                // Fragment.getContext exists only from API 23, so older devices show the toast on
                // the application's base context.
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
     * Posts the removal of the entry shown on that screen. The reply returns to the agenda list like
     * a save.
     */
    static void deleteEvent(Fragment fragment, String eventId) {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        // Both listeners take a plain Fragment, so any screen holding an entry id can call this
        // static method.
        EventDeleteRequest req = new EventDeleteRequest(fragment, Request.Method.POST, url, new SaveEventResponseListener2(fragment), new EventErrorListener(fragment), eventId);
        RequestManager.getInstance().addToRequestQueue(req);
    }

    /**
     * Queues the type request; EventTypesResponseListener fills the list and the spinner when the
     * reply comes.
     */
    public void loadEventTypes() {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        EventTypesRequest2 req = new EventTypesRequest2(this, Request.Method.POST, url, new EventTypesResponseListener(this), new AgendaErrorListener3(this));
        RequestManager.getInstance().addToRequestQueue(req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, agenda stays null and onCreateView throws on its first read.
        if (getArguments() != null) {
            agenda = getArguments().getParcelable("agenda");
        }
        // The request is asynchronous; the spinner its reply fills is assigned in onCreateView.
        loadEventTypes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_editar_evento, container, false);
        TextView tAlumno = (TextView) view.findViewById(R.id.etAgendaEditarAlumno);
        tAlumno.setText(CasviApplication.getInstance().getPupilName());
        addToCalendarBox = (CheckBox) view.findViewById(R.id.checkBox);

        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePickerAgendaEditar);
        // getFecha must be year-month-day with numeric parts. DatePicker months count from 0, so a
        // month part of 3 becomes 2; a missing or non-numeric part throws.
        String[] parts = agenda.getFecha().split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]) - 1;
        int day = Integer.parseInt(parts[2]);
        datePicker.updateDate(year, month, day);

        final EditText timeText = (EditText) view.findViewById(R.id.hora);

        // context is shared with the time-picker listener. Fragment.getContext needs API 23, so
        // older devices use the application context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            context = getContext();
        } else {
            context=CasviApplication.getInstance().getApplicationContext();
        }
        Button horaButton = (Button) view.findViewById(R.id.horaButton);

        try{
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                horaButton.setOnClickListener(new ShowTimePickerListener(this,timeText));
            } else {
                horaButton.setOnClickListener(new ShowTimePickerListener(this,timeText));
            }
        } catch (Exception e){

        }




        String[] timeParts = agenda.getHora().split(":"); // hora timeParts[0], minuto timeParts[1]
        // The stored time is shown unchanged as text.
        timeText.setText(agenda.getHora());

        eventTypeSpinner = (Spinner) view.findViewById(R.id.spinnerAgendaEditarTipoEvento);
        EditText textField = (EditText) view.findViewById(R.id.etAgendaEditarTexto);
        // Html.fromHtml renders markup in the stored text, so the field holds the rendered text
        // rather than the tags.
        textField.setText(Html.fromHtml(agenda.getTexto()));
        Button saveButton = (Button) view.findViewById(R.id.btnAgendaEditarGuardar);
        // The listener receives the live views, not their current values.
        saveButton.setOnClickListener(new SaveEventListener(this,datePicker,timeText,textField));
        Button deleteButton = (Button) view.findViewById(R.id.btnAgendaEditarBorrar);
        deleteButton.setOnClickListener(new DeleteClickListener(this, agenda));
        return view;
    }
}
