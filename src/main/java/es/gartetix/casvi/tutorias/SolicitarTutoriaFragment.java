package es.gartetix.casvi.tutorias;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Profesor;
import es.gartetix.casvi.network.RequestManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The pupil picks a profesor, then a date, and sees that day's slots. The picker stays disabled
 * until a real profesor is chosen.
 */
public class SolicitarTutoriaFragment extends Fragment implements DatePicker.OnDateChangedListener {
    static final String TAG = "i";
    /**
     * Locale.US keeps the digits ASCII, and month and day are zero-padded; e.g. the fifth of March
     * becomes "YYYY-03-05".
     */
    static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    ArrayList<Profesor> profesores;
    ArrayList<String> profesorNames;
    Spinner profesorSpinner;
    ListView horasList;

    String alumnoId;

    TextView emptyView;

    Date selectedDate;

    public static SolicitarTutoriaFragment newInstance(String alumnoId) {
        SolicitarTutoriaFragment solicitarTutoriaFragment = new SolicitarTutoriaFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", alumnoId);
        solicitarTutoriaFragment.setArguments(args);
        return solicitarTutoriaFragment;
    }

    /**
     * Each call gets its own list, so an older response cannot append to a newer one's slots.
     */
    final void loadHoras(String dia, String profesorId) {
        ArrayList horas = new ArrayList();
        HorasRequest request = new HorasRequest(this, Request.Method.POST, "https://intranet.example/App_Post.asp?function=consultar",
                new HorasResponseListener(this, horas),
                new HorasErrorListener(this), profesorId, dia);
        RequestManager.getInstance().addToRequestQueue(request);

    }

    private void loadProfesores() {
        ProfesoresRequest request = new ProfesoresRequest(this, Request.Method.POST,
                "https://intranet.example/App_Post.asp?function=consultar",
                new ProfesoresResponseListener(this),
                new ProfesoresErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.alumnoId = getArguments().getString("idAlumno");
        }

        // Set here so that choosing a profesor before any date change already has a date to send.
        this.selectedDate = Calendar.getInstance().getTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_solicitar_tutoria, container, false);

        this.profesorSpinner = (Spinner) rootView.findViewById(R.id.spinnerListaProfesores);

        TextView alumnoTextView = (TextView) rootView.findViewById(R.id.tvSTAlumnoTutoria);

        this.horasList = (ListView) rootView.findViewById(R.id.lvTutoriasLibres);
        this.emptyView = (TextView) rootView.findViewById(android.R.id.empty);

        alumnoTextView.setText(CasviApplication.getInstance().getPupilName());
        DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.datePickerSTTutoria);
        // Enabled by ProfesorSpinnerListener once a real profesor is selected.
        datePicker.setEnabled(false);
        Calendar c = Calendar.getInstance();
        c.setTime(this.selectedDate);
        // One second before now, so today stays selectable and earlier days do not.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), this);


        this.profesorSpinner.setOnItemSelectedListener(new ProfesorSpinnerListener(this, datePicker));
        loadProfesores();

        return rootView;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // DatePicker months are 0-based like Calendar.MONTH, so monthOfYear is used unchanged. The
        // time of day stays at the current time.
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.selectedDate = c.getTime();
        int profesorSpinnerPosition = this.profesorSpinner.getSelectedItemPosition();
        if (profesorSpinnerPosition != AdapterView.INVALID_POSITION) {
            Profesor profesor = this.profesores.get(profesorSpinnerPosition);
            loadHoras(dateFormat.format(this.selectedDate.getTime()), profesor.getId());
        }
    }
}
