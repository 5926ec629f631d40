package es.gartetix.casvi.tutorias;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one tutoria fetched by id. The id comes from the arguments or, after recreation, from
 * saved state.
 */
public class TutoriaDetailFragment extends Fragment {
    private String tutoriaId;

    private TextView fechaView;
    private TextView conversacionView;
    private TextView motivoView;
    private TextView planAccionView;
    private TextView asistentesView;
    private TextView evaluacionView;
    private TextView tutorView;
    private TextView grupoView;
    private TextView alumnoView;

    /**
     * "idTutoria" is the key used in both the arguments and the saved state.
     */
    public static TutoriaDetailFragment newInstance(String tutoriaId) {
        TutoriaDetailFragment fragment = new TutoriaDetailFragment();
        Bundle args = new Bundle();
        args.putString("idTutoria", tutoriaId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws on the first missing key, and later views keep their old text. Keys are matched
     * exactly, including the capitalized "Grupo". The views must already be bound, so this only
     * works after onCreateView.
     */
    void showTutoria(JSONObject object) throws JSONException {
        this.fechaView.setText(object.getString("fecha"));
        this.conversacionView.setText(object.getString("conversacion"));
        this.motivoView.setText(object.getString("motivo"));
        this.planAccionView.setText(object.getString("planAccion"));
        this.asistentesView.setText(object.getString("asistentes"));
        this.evaluacionView.setText(object.getString("evaluacion"));
        this.tutorView.setText(object.getString("tutor"));
        this.grupoView.setText(object.getString("Grupo"));
        this.alumnoView.setText(object.getString("alumno"));
    }

    private void loadTutoria(String tutoriaId) {
        TutoriaDetailRequest request = new TutoriaDetailRequest(this, Request.Method.POST,
                "https://intranet.example/App_Post.asp?function=consultar",
                new TutoriaDetailResponseListener(this), new TutoriaDetailErrorListener(this), tutoriaId);

        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.tutoriaId = getArguments().getString("idTutoria");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Saved state takes precedence over the id read from the arguments in onCreate.
        if (savedInstanceState != null) {
            this.tutoriaId = savedInstanceState.getString("idTutoria");
        }

        View rootView = inflater.inflate(R.layout.fragment_ver_tutoria, container, false);

        this.fechaView = (TextView) rootView.findViewById(R.id.txtFecha);
        this.conversacionView = (TextView) rootView.findViewById(R.id.txtConversacion);
        this.motivoView = (TextView) rootView.findViewById(R.id.txtMotivo);
        this.planAccionView = (TextView) rootView.findViewById(R.id.txtPlanAccion);
        this.evaluacionView = (TextView) rootView.findViewById(R.id.txtEvaluacion);
        this.asistentesView = (TextView) rootView.findViewById(R.id.txtAsistentes);
        this.tutorView = (TextView) rootView.findViewById(R.id.txtTutor);
        this.grupoView = (TextView) rootView.findViewById(R.id.txtGrupo);
        this.alumnoView = (TextView) rootView.findViewById(R.id.txtAlumno);

        // Runs after all views are bound, because the response fills them.
        loadTutoria(this.tutoriaId);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getFragmentManager().saveFragmentInstanceState(this);
    }

    @Override
    public void onSaveInstanceState(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        // Read back in onCreateView when the fragment is recreated.
        icicle.putString("idTutoria", this.tutoriaId);
    }
}
