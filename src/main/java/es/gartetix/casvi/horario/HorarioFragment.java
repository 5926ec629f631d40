package es.gartetix.casvi.horario;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class HorarioFragment extends Fragment {
    /**
     * Log tag also used by HorarioSuccessListener.
     */
    static final String TAG = "i";
    String idAlumno;
    ListView listView;
    ProgressDialog progressDialog;

    /**
     * idAlumno is passed through arguments so it is restored along with the fragment.
     */
    public static HorarioFragment newInstance(String str) {
        HorarioFragment horarioFragment = new HorarioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idAlumno", str);
        horarioFragment.setArguments(bundle);
        return horarioFragment;
    }

    private void loadSchedule() {
        // A new list per load; it becomes the adapter's backing list.
        ArrayList arrayList = new ArrayList<>();
        GroupDataRequest groupDataRequest = new GroupDataRequest(this, 1, "https://intranet.escuela.example/App_Post.asp?function=consultar", new HorarioSuccessListener(this, arrayList), new HorarioErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(groupDataRequest);
    }

    final void downloadDocument(String str) {
        // One dialog per fragment, reused for every download.
        if (this.progressDialog == null) {
            this.progressDialog = CasviHelper.createProgressDialog(getActivity());
        }
        this.progressDialog.show();
        DocumentRequest documentRequest = new DocumentRequest(this, 1, "https://intranet.escuela.example/App_VerDocumentoGrupo.asp", new DocumentErrorListener(this), new DocumentSuccessListener(this), str);
        RequestManager.getInstance().addToRequestQueue(documentRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity().setTitle(R.string.horario);
        if (getArguments() != null) {
            this.idAlumno = getArguments().getString("idAlumno");
        }
        // The request is queued before onCreateView assigns listView; the success listener then
        // sets the adapter on it.
        loadSchedule();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_horario_clases, viewGroup, false);
        this.listView = (ListView) inflate.findViewById(R.id.lvHorario);
        return inflate;
    }
}
