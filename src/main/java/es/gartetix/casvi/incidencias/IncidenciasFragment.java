/*
 * Screen showing the user's incidents. It inflates a list and an add button, wires their click
 * handlers, and queues a POST query whose reply goes to IncidenciasResponse and whose failure goes
 * to IncidenciasErrorListener. The query is queued from onCreateView and again on each onResume,
 * so coming back to this screen fetches the list anew.
 */
package es.gartetix.casvi.incidencias;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class IncidenciasFragment extends Fragment {
    ListView incidenciasList;
    ArrayList<Incidencia> items;

    public static IncidenciasFragment newInstance() {
        return new IncidenciasFragment();
    }

    /**
     * The request is queued asynchronously on the shared RequestManager queue and nothing is
     * returned; the list is filled later by the response callback.
     */
    public void loadIncidencias() {
        IncidenciasRequest request = new IncidenciasRequest(this, Request.Method.POST, "https://intranet.colegio.example/App_Post.asp?function=consultar", new IncidenciasResponse(this), new IncidenciasErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActivity().setTitle(R.string.incidencias);
        AppPreferences prefs = AppPreferences.getInstance();
        // Opening this screen resets the stored incident counter to zero.
        prefs.setIncidentsCount(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_incidencias, container, false);
        this.incidenciasList = (ListView)rootView.findViewById(R.id.lvIncidencias);
        this.incidenciasList.setOnItemClickListener(new IncidenciaItemClickListener(this));
        Button buttonAdd = (Button)rootView.findViewById(R.id.btnNuevaIncidencia);
        buttonAdd.setOnClickListener(new NuevaIncidenciaClickListener(this));
        this.loadIncidencias();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadIncidencias();
    }
}
