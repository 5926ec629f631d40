/*
 * Shows the form for asking for one tutoring slot. newInstance packs the teacher, student id and
 * slot into arguments, and onCreate unpacks them. onCreateView fills the read-only fields and
 * gives the submit button a SubmitClickListener holding this fragment and the comment box.
 * enviarSolicitud queues the POST. Its listeners close progressDialog, and on success they pop the
 * form. idAlumno, tutoria and progressDialog are package-visible because the request and listener
 * classes read them directly.
 */
package es.gartetix.casvi.tutorias;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Appointment;
import es.gartetix.casvi.model.Profesor;
import es.gartetix.casvi.network.RequestManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SolicitudTutoriaFragment extends Fragment {
    private static final String TAG = SolicitarTutoriaFragment.class.getSimpleName();
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private Profesor profesor;
    String idAlumno;
    Appointment tutoria;
    ProgressDialog progressDialog;

    /**
     * The values travel in a Bundle so the platform can recreate the fragment with the same
     * teacher, student and slot. Profesor and Appointment must be Parcelable for putParcelable.
     */
    public static SolicitudTutoriaFragment newInstance(Profesor profesor, String idAlumno, Appointment tutoria) {

        SolicitudTutoriaFragment fragment = new SolicitudTutoriaFragment();
        Bundle args = new Bundle();
        args.putParcelable("profesor", profesor);
        args.putString("idAlumno", idAlumno);
        args.putParcelable("tutoria", tutoria);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Queues a POST through the shared RequestManager. The request reads idAlumno and tutoria when
     * Volley builds the body, so onCreate must already have unpacked the arguments.
     */
    final void enviarSolicitud(String comentario) {
        SolicitarTutoriaRequest stRequest = new SolicitarTutoriaRequest(
                this,
                Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new SolicitarTutoriaListener(this),
                new SolicitarTutoriaErrorListener(this), comentario);

        RequestManager.getInstance().addToRequestQueue(stRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, profesor and tutoria stay null, and onCreateView dereferences both.
        // Only instances built through newInstance can render.
        if (getArguments() != null) {
            profesor = getArguments().getParcelable("profesor");
            idAlumno = getArguments().getString("idAlumno");
            tutoria = getArguments().getParcelable("tutoria");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_solicitud_tutoria, container, false);

        TextView tvAlumno = (TextView) v.findViewById(R.id.etAlumno);
        tvAlumno.setText(CasviApplication.getInstance().getPupilName());

        TextView tvTutor = (TextView) v.findViewById(R.id.etTutor);
        // The teacher line is the name, first surname and second surname joined by single spaces.
        tvTutor.setText(profesor.getName() + " " + profesor.getFirstSurname() + " " + profesor.getSecondSurname());

        TextView tvFecha = (TextView) v.findViewById(R.id.etDia);
        tvFecha.setText(tutoria.getDay());

        TextView tvHora = (TextView) v.findViewById(R.id.etHora);
        // Each time is cut to its first five characters, so "09:30:00" and "10:15:00" show as
        // "09:30-10:15". Each time string needs at least five characters or substring throws.
        tvHora.setText(tutoria.getStartTime().substring(0, 5) + "-" + tutoria.getEndTime().substring(0, 5));

        EditText etComentario = (EditText) v.findViewById(R.id.etComentario);

        Button btnSolicitarTutoria = (Button) v.findViewById(R.id.btnSolicitudTutoria);
        btnSolicitarTutoria.setBackground(CasviHelper.createBorderDrawable());
        // The text takes the school colour, which must be a string Color.parseColor accepts, such
        // as "#RRGGBB", or the call throws.
        btnSolicitarTutoria.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));

        btnSolicitarTutoria.setOnClickListener(new SubmitClickListener(this, etComentario));

        return v;
    }


}
