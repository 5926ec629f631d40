/*
 * Screen listing a student's group information and documents. onCreate reads the student id from
 * the arguments set by newInstance and queues the group query; the rows arrive later through
 * GrupoInfoListener, which fills items and attaches an adapter to the RecyclerView prepared in
 * onCreateView. Tapping a document row leads to loadDocument, which shows a progress dialog and
 * queues a download handled by DocumentResponseListener or DocumentErrorListener.
 */
package es.gartetix.casvi.infogrupo;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Seleccion;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class InfoGrupoFragment extends Fragment {
    /**
     * Student id taken from the idAlumno argument; it is sent with both the group query and
     * document downloads.
     */
    String alumnoId;
    ProgressDialog progressDialog;
    /**
     * Shared with the adapter and filled in place by GrupoInfoListener.
     */
    ArrayList<Seleccion> items = new ArrayList();
    RecyclerView recyclerView;
    private View rootView;
    private RecyclerView.LayoutManager layoutManager;
    GrupoInfoAdapter adapter;

    /**
     * Stores the id under idAlumno, the key that onCreate reads back.
     */
    public static InfoGrupoFragment newInstance(String alumnoId) {
        InfoGrupoFragment fragment = new InfoGrupoFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", alumnoId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call gives its listener four new section lists. The request is only queued, so the
     * returned list is this.items, still unfilled at that point.
     */
    private ArrayList<Seleccion> loadItems() {
        ArrayList<Seleccion> infoItems = new ArrayList();
        ArrayList<Seleccion> documentItems = new ArrayList();
        ArrayList<Seleccion> subjectItems = new ArrayList();
        ArrayList<Seleccion> studentItems = new ArrayList();
        GrupoInfoRequest grupoInfoRequest = new GrupoInfoRequest(this, Request.Method.POST, "https://intranet.colegio.example/App_Post.asp?function=consultar", new GrupoInfoListener(this, infoItems, documentItems, subjectItems, studentItems), new GrupoInfoErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(grupoInfoRequest);
        return this.items;
    }

    final void loadDocument(String id) {
        // Created on the first call and shown on every call.
        if (this.progressDialog == null) {
            this.progressDialog = CasviHelper.createProgressDialog(this.getActivity());
        }
        this.progressDialog.show();
        DocumentRequest request = new DocumentRequest(this, Request.Method.POST, "https://intranet.colegio.example/App_VerDocumentoGrupo.asp", new DocumentErrorListener(this), new DocumentResponseListener(this), id);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.alumnoId = this.getArguments().getString("idAlumno");
        }

        // Assigns the same list back to the field; it fills once the reply is delivered.
        this.items = this.loadItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String TAG = "TAG";
        Log.i(TAG, "onCreateView");
        this.rootView = inflater.inflate(R.layout.fragment_info_grupo, container, false);
        this.rootView.setTag("InfogrupoFragment");
        TextView dateView = (TextView)this.rootView.findViewById(R.id.tvFechaDoc);
        TextView detailView = (TextView)this.rootView.findViewById(R.id.detalle);
        this.recyclerView = (RecyclerView)this.rootView.findViewById(R.id.recyclerViewInfoGrupo);
        // Gives this RecyclerView a private view pool, so its holders are not shared with other
        // RecyclerViews.
        this.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        this.layoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        // No adapter is set here; GrupoInfoListener sets one when the reply arrives.
        this.recyclerView.setLayoutManager(this.layoutManager);
        return this.rootView;
    }
}
