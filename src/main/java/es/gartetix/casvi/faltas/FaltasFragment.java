/*
 * Shows the absences screen. onCreateView finds the list and starts loadFaltas, which queues a
 * FaltasRequest. That request's success listener parses the reply and hands the result back to
 * showList. refresh reruns the same load, so each reload builds a fresh adapter over a new list.
 * The fragment passes itself to the adapter as the Refreshable used after a justification
 * succeeds.
 */
package es.gartetix.casvi.faltas;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.Request;

import es.gartetix.casvi.AppPreferences;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Falta;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class FaltasFragment extends Fragment implements Refreshable {
    private ListView listView;

    /**
     * Called from the success listener once the reply arrives. listView must already have been set
     * by onCreateView, which is where the first load starts.
     */
    final void showList(ArrayList<Falta> faltas) {
        BaseAdapter faltasAdapter = new FaltasAdapter(getActivity(), faltas, this);
        this.listView.setAdapter(faltasAdapter);
        faltasAdapter.notifyDataSetChanged();
        this.listView.setOnItemClickListener(new FaltasItemClickListener(this));
    }

    public static FaltasFragment newInstance() {
        return new FaltasFragment();
    }

    @Override
    public void refresh() {
        loadFaltas();
    }

    public void loadFaltas() {
        FaltasRequest faltasRequest = new FaltasRequest(this, Request.Method.POST, "https://intranet.escuela.example/App_Post.asp?function=consultar", new FaltasSuccessListener(this), new FaltasErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(faltasRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity().setTitle(R.string.faltasAsistencia);
        // Opening the screen clears the stored absence count.
        AppPreferences.getInstance().setAbsenceCount(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faltas, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.lvFaltas);
        loadFaltas();
        return rootView;
    }
}
