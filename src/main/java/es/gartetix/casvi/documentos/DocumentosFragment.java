/*
 * Lists a student's documents and opens one on tap. onCreate reads idAlumno and queues the list
 * query at once. The list listener fills the items list and installs the adapter and click
 * listener on documentosList, which onCreateView assigns. A tap leads to openDocumento, which
 * shows the progress dialog and queues the file download. The error listener cancels that dialog,
 * and so does the success listener while the fragment is still added.
 */
package es.gartetix.casvi.documentos;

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
import es.gartetix.casvi.model.Anuncio;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DocumentosFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DocumentosFragment extends Fragment {

    /**
     * Also used by ListDocumentosListener for its JSON error log.
     */
    static final String TAG = "i";

    /**
     * Read by both ListDocumentosRequest and DocumentoFileRequest when they send; it stays null if
     * the fragment was built without arguments.
     */
    String idAlumno;

    ListView documentosList;

    /**
     * Created on the first openDocumento call. DismissErrorListener and DocumentoResponseListener
     * dereference it, so they rely on a download having been started first.
     */
    ProgressDialog progressDialog;

    public static DocumentosFragment newInstance(String idAlumno) {

        DocumentosFragment fragment = new DocumentosFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", idAlumno);
        fragment.setArguments(args);

        return fragment;
    }

    public DocumentosFragment() {
    }

    private void loadDocumentos() {

        // Starts empty; the listener appends the parsed documents to this same list and hands it
        // to the adapter.
        ArrayList<Anuncio> items = new ArrayList<>();

        ListDocumentosRequest listDocumentosRequest = new ListDocumentosRequest(
                this,
                Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar",
                new ListDocumentosListener( this, items ),
                new ListErrorListener(this));

        // inicia request
        RequestManager.getInstance().addToRequestQueue(listDocumentosRequest);
    }

    /**
     * Abre un documento en una aplicación
     *
     * @param doc id del documento
     */
    final void openDocumento( String doc ) {
        // enseña progress dialog
        if (progressDialog == null) {
            // The dialog is created on the first call and shown on every call.
            progressDialog = CasviHelper.createProgressDialog(getActivity());
        }
        progressDialog.show();

        DocumentoFileRequest docRequest = new DocumentoFileRequest(
                this,
                Request.Method.POST,
                "https://intranet.colegio.example/App_VerDocumento.asp",
                new DismissErrorListener(this),
                new DocumentoResponseListener( this ),
                doc);
        // inicia request
        RequestManager.getInstance().addToRequestQueue(docRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is available here because onCreate runs after the fragment is attached.
        getActivity().setTitle(R.string.docAlumno);

        if (getArguments() != null) {
            idAlumno = getArguments().getString("idAlumno");
        }
        // The query is queued before onCreateView runs, yet its listener writes to documentosList,
        // which is assigned there.
        loadDocumentos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate( R.layout.fragment_documentos_alumno, container, false);

        documentosList = (ListView) v.findViewById(R.id.lvDocAlumno);

        return v;
    }
}
