package es.gartetix.casvi.comunicados;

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
import es.gartetix.casvi.model.Comunicado;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/**
 * Representación del fragmento para comunicados
 */
public class BulletinFragment extends Fragment {

    private ListView listView;

    public static BulletinFragment newInstance() {
        return new BulletinFragment();
    }

    /**
     * Queues the read mark and returns at once; the UI does not wait for the reply.
     */
    void markAsRead(String recipientId) {
        ReadRequest request = new ReadRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new ReadResponseListener(this), new ReadErrorListener(this), recipientId);

        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Muestra los comunicados en la lista
     *
     * @param listAnuncios Lista de Comunicados
     */
    void showAnnouncements(ArrayList<Comunicado> listAnuncios) {
        // A new adapter and click listener are made each time, so both always refer to the same
        // list.
        BaseAdapter comunicadosAdapter = new AnnouncementAdapter(getActivity(), listAnuncios);
        listView.setAdapter(comunicadosAdapter);
        comunicadosAdapter.notifyDataSetChanged();
        // The click listener gets the same list as the adapter, so positions agree.
        listView.setOnItemClickListener(new AnnouncementClickListener(this, listAnuncios));
    }

    /**
     * Pide la lista de Comunicados del servicio remoto
     */
    public void loadAnnouncements() {
        // Fills the list asynchronously through AnnouncementsResponseListener.
        AnnouncementsRequest request = new AnnouncementsRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new AnnouncementsResponseListener(this), new AnnouncementsErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().setTitle(R.string.comunicados);
        // Opening this screen resets the notices counter to zero, before any list arrives.
        AppPreferences.getInstance().setNoticesCount(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_comunicados, container,
                false);
        // listView has to be set before loadAnnouncements, since the response calls
        // showAnnouncements, which uses it.
        listView = (ListView) view.findViewById(R.id.lvComunicados);

        // The list is requested again every time the view is created, including on return from the
        // back stack.
        loadAnnouncements();

        return view;
    }

}
