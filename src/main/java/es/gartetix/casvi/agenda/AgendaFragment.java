package es.gartetix.casvi.agenda;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Incidencia;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/**
 * List of a pupil's agenda entries. The pupil named by the argument becomes the application's
 * current one, which the entry screens and their requests read.
 */
public class AgendaFragment extends Fragment {
    String idAlumno;
    Alumno alumno;
    ListView agendaList;
    ArrayList<Incidencia> items;

    public static AgendaFragment newInstance(String idAlumno) {
        AgendaFragment f = new AgendaFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", idAlumno);
        f.setArguments(args);
        return f;
    }

    /**
     * Makes the pupil the current one, which the entry screens and their requests read from the
     * application. Gives the child, or null when the id names none of the user's children.
     */
    static Alumno selectPupil(String idAlumno) {
        CasviApplication.getInstance().setPupilId(idAlumno);
        Alumno alumno = CasviHelper.findChildById(idAlumno);
        if (alumno != null) {
            CasviApplication.getInstance().setPupilName(alumno.getAlumno());
        }
        return alumno;
    }

    private void loadAgenda(String alumno) {
        String url="https://intranet.casvi.es/App_Post.asp?function=consultar";
        AgendaRequest req = new AgendaRequest(this, Request.Method.POST, url, new AgendaResponseListener(this), new AgendaLoadErrorListener(this),alumno);
        RequestManager.getInstance().addToRequestQueue(req);
    }

    final void showAgenda(ArrayList<Incidencia> list) {
        items = list;
        agendaList.setAdapter(new AgendaAdapter(getActivity(), items));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.agenda);
        if (getArguments() != null) {
            idAlumno = getArguments().getString("idAlumno");
        }
        alumno = selectPupil(idAlumno);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agenda, container, false);
        agendaList = (ListView) view.findViewById(R.id.lvAgenda);
        agendaList.setOnItemClickListener(new AgendaItemClickListener(this));
        Button newButton = (Button) view.findViewById(R.id.btnNuevoEvento);
        newButton.setOnClickListener(new NewAgendaEventClickListener(this));
        // Only a pupil whose agenda the user may write gets the new-entry button.
        if (alumno == null || !alumno.isAgendaWR()) {
            newButton.setVisibility(View.GONE);
        }
        loadAgenda(idAlumno);
        return view;
    }
}
