package es.gartetix.casvi.libros;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;

/** The library books lent to one child (the menu's BIBLIOTECA tile). */
public class LibrosFragment extends Fragment {
    ListView bookList;
    String idAlumno;

    public static LibrosFragment newInstance(String idAlumno) {
        LibrosFragment fragment = new LibrosFragment();
        Bundle args = new Bundle();
        args.putString("idAlumno", idAlumno);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBooks() {
        LibrosRequest request = new LibrosRequest(this, Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar",
                new LibrosResponseListener(this), new LibrosErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idAlumno = getArguments().getString("idAlumno");
        }
        getActivity().setTitle(R.string.libros);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_libros, container, false);
        bookList = (ListView) rootView.findViewById(R.id.lvLibros);
        bookList.setEmptyView(rootView.findViewById(R.id.tvSinLibros));
        loadBooks();
        return rootView;
    }
}
