/*
 * Shows a student's schedule documents and opens one when it is tapped. onCreate reads idAlumno
 * from the arguments and calls loadSchedule. The reply fills a list and sets the adapter and click
 * listener on listView. A click calls downloadDocument, which shows the progress dialog and queues
 * a DocumentRequest whose listeners close that dialog. The request and listener classes read
 * idAlumno, listView and progressDialog directly.
 */
package es.gartetix.casvi.horario;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class HorarioFragment extends Fragment {
    /**
     * Log tag used when the schedule reply cannot be parsed.
     */
    static final String TAG = "i";
    String idAlumno;
    ListView listView;
    ProgressDialog progressDialog;

    /**
     * The student id travels in the fragment arguments, and onCreate reads it back from there.
     */
    public static HorarioFragment newInstance(String idAlumno) {
        HorarioFragment horarioFragment = new HorarioFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", idAlumno);
        horarioFragment.setArguments(args);
        return horarioFragment;
    }

    private void loadSchedule() {
        ArrayList documentos = new ArrayList<>();
        // The list is shared with the success listener, which fills it, and later with the item
        // click listener, which reads ids from it. The request is queued in onCreate, before
        // onCreateView sets listView, so the reply handler relies on the view existing by the time
        // it runs.
        GroupDataRequest groupDataRequest = new GroupDataRequest(this, Request.Method.POST, "https://intranet.escuela.example/App_Post.asp?function=consultar", new HorarioSuccessListener(this, documentos), new HorarioErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(groupDataRequest);
    }

    final void downloadDocument(String documentId) {
        // One dialog is created on the first download and reused for every later one.
        if (this.progressDialog == null) {
            this.progressDialog = CasviHelper.createProgressDialog(getActivity());
        }
        this.progressDialog.show();
        // The error listener comes before the success listener here, matching the CasviRequest
        // constructor.
        DocumentRequest documentRequest = new DocumentRequest(this, Request.Method.POST, "https://intranet.escuela.example/App_VerDocumentoGrupo.asp", new DocumentErrorListener(this), new DocumentSuccessListener(this), documentId);
        RequestManager.getInstance().addToRequestQueue(documentRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity().setTitle(R.string.horario);
        if (getArguments() != null) {
            this.idAlumno = getArguments().getString("idAlumno");
        }
        loadSchedule();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_horario_clases, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.lvHorario);
        return rootView;
    }
}
