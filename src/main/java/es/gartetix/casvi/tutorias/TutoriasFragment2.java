/*
 * Shows the tutoring list screen. onCreate sets the title and resets the stored tutoring count to
 * zero. onCreateView inflates the layout, keeps the list view for the response listener, wires the
 * new-request button and starts the load. The list is filled only when ProximasTutoriasListener
 * gets a reply.
 */
package es.gartetix.casvi.tutorias;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

public class TutoriasFragment2 extends Fragment {

    static final String TAG = "z";

    /**
     * Package-visible so ProximasTutoriasListener can set its adapter; it is null until
     * onCreateView runs.
     */
    ListView listView;

    public static TutoriasFragment2 newInstance() {
        return new TutoriasFragment2();
    }

    private void cargarTutorias() {
        ProximasTutoriasRequest pRequest = new ProximasTutoriasRequest(this,
                Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new ProximasTutoriasListener(this),
                new ProximasTutoriasErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(pRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().setTitle(R.string.tutorias);
        AppPreferences.getInstance().setTutoringCount(0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorias, container, false);
        listView = (ListView) v.findViewById(R.id.lvTutorias);

        Button btnSolicitarTutoria = (Button) v.findViewById(R.id.btnSolicitarTutoria);
        btnSolicitarTutoria.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));

        btnSolicitarTutoria.setOnClickListener(new NuevaSolicitudClickListener(this));

        // The load starts each time the view is created, so returning to this screen from the back
        // stack fetches the list again.
        cargarTutorias();

        return v;
    }

}
