package es.gartetix.casvi.tutorias;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

/**
 * Read-only list of a pupil's tutorias; the request button is hidden here.
 */
public class TutoriasFragment extends Fragment {
    static final String TAG = TutoriasFragment2.class.getSimpleName();

    ListView listView;
    String alumnoId;

    /**
     * Stores the id under "idAlumno", the key onCreate reads back.
     */
    public static TutoriasFragment newInstance(String alumnoId) {
        TutoriasFragment fragment = new TutoriasFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", alumnoId);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadTutorias() {
        TutoriasRequest request = new TutoriasRequest(this, Request.Method.POST,
                "https://intranet.example/App_Post.asp?function=consultar",
                new TutoriasResponseListener(this),
                new TutoriasErrorListener(this));

        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, alumnoId stays null.
        if (getArguments() != null) {
            this.alumnoId = getArguments().getString("idAlumno");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tutorias, container, false);

        // listView must be set before loadTutorias, because the response listener writes into it.
        this.listView = (ListView) rootView.findViewById(R.id.lvTutorias);
        TextView textView = (TextView) rootView.findViewById(R.id.textView);
        textView.setText(R.string.tutorias);

        Button btnSolTutoria = (Button) rootView.findViewById(R.id.btnSolicitarTutoria);
        btnSolTutoria.setVisibility(View.GONE);
        // Called on each view creation, so every return to this fragment fetches the list again.
        loadTutorias();

        return rootView;
    }
}
