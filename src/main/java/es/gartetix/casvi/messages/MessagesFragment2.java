package es.gartetix.casvi.messages;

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
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

/**
 * Lists one mail folder, chosen by the "tipo" argument, and reloads it each time the fragment
 * resumes.
 */
public class MessagesFragment2 extends Fragment {

    static final String TAG = "wa";
    private static final String REQUEST_URL = "https://intranet.company.example/App_Post.asp?function=consultar";
    MailFolder messageType;
    private ListView listView;

    public MessagesFragment2() {
    }

    /**
     * Each folder sets its title and queues its own POST request to the same endpoint; results
     * arrive through that folder's listeners.
     */
    private void loadMessages() {
        // Requires the "tipo" argument, because switching on a null messageType throws
        // NullPointerException; any other folder value queues no request.
        switch (messageType) {
            case ENTRADA:
                getActivity().setTitle(R.string.recibidos);
                // Opening the inbox resets the stored message count to zero before the list
                // arrives.
                AppPreferences.getInstance().setMessagesCount(0);
                MessagesRequest request = new MessagesRequest(this, Request.Method.POST, REQUEST_URL, new InboxResponseListener2(this),
                        new InboxErrorListener(this));
                RequestManager.getInstance().addToRequestQueue(request);
                return;
            case ENVIADOS:
                getActivity().setTitle(R.string.enviados);
                SentRequest sentRequest = new SentRequest(this, Request.Method.POST, REQUEST_URL, new SentResponseListener(this),
                        new SentErrorListener(this));
                RequestManager.getInstance().addToRequestQueue(sentRequest);
                return;
            case BORRADORES:
                getActivity().setTitle(R.string.borradores);
                DraftsRequest draftsRequest = new DraftsRequest(this, Request.Method.POST, REQUEST_URL, new DraftsResponseListener(this),
                        new DraftsErrorListener(this));
                RequestManager.getInstance().addToRequestQueue(draftsRequest);
                return;
            case ELIMINADOS:
                getActivity().setTitle(R.string.eliminados);
                DeletedMessagesRequest deletedMessagesRequest = new DeletedMessagesRequest(this, Request.Method.POST, REQUEST_URL, new DeletedMessagesListener(this),
                        new MessagesErrorListener(this));
                RequestManager.getInstance().addToRequestQueue(deletedMessagesRequest);
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null)
            messageType = (MailFolder) getArguments().getSerializable("tipo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mensajes, container, false);
        listView = (ListView) view.findViewById(R.id.lvMensajes);
        // onResume also calls loadMessages, so the first display can queue the same request twice.
        loadMessages();
        return view;
    }

    /**
     * Replaces the adapter on every response and rebuilds the click listener with the same list,
     * so item positions match these messages.
     */
    final void showMessages(ArrayList<Message> messages) {
        BaseAdapter adapter = new MessageListAdapter(getActivity(), messages, messageType);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new MessageItemClickListener3(this, messages));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

}
