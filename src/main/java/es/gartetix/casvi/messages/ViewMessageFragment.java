/*
 * Displays one message fetched from the intranet endpoint, choosing its action buttons and loader
 * from the MailFolder passed to newInstance. onCreateView looks up the views and wires listeners
 * that each hold this fragment. It then starts either the inbox or the sent-message request. The
 * bind methods fill the views and chain an attachments request. Once a message is bound, messageId
 * holds the server's id, while lastMessageId keeps the earlier one so the reply and forward
 * screens can restore it. The shared unread counter on CasviApplication is adjusted locally when a
 * message is read or marked unread.
 */
package es.gartetix.casvi.messages;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Attachment;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Message;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a single message together with its attachments and the actions
 * available for the folder it belongs to.
 */
public class ViewMessageFragment extends Fragment {

    private TextView fromView, dateView, studentView;
    TextView subjectView, toView;

    // Data representing the current Item
    String messageId;
    Message message;
    EditText replyText;
    String senderId;
    /**
     * Created on the first sendMessage and reused afterwards.
     */
    ProgressDialog progressDialog;
    /**
     * Raw HTML of the last bound message, the same string handed to the WebView.
     */
    String messageBody;

    /**
     * Id kept before messageId is replaced by the server's id. It is set from the arguments in
     * onCreate and again at the start of bindSentMessage.
     */
    String lastMessageId;
    TextView attachmentLabel;
    GridView attachmentsGrid;
    Button moreButton;

    MailFolder messageType;


    private WebView contentWebView;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ViewMessageFragment() {
    }

    /**
     * Packs the id and folder under the argument keys that onCreate reads back; the folder travels
     * as a Serializable.
     */
    public static ViewMessageFragment newInstance(String argId, MailFolder type) {
        ViewMessageFragment fragment = new ViewMessageFragment();
        Bundle args = new Bundle();
        args.putString("idMensajePara", argId);
        args.putSerializable("tipoMensaje", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are needed in practice, because onCreateView switches on messageType and it
        // must not be null there.
        if (getArguments() != null) {
            messageId = getArguments().getString("idMensajePara");
            messageType = (MailFolder) getArguments().getSerializable("tipoMensaje");
        }
        // Records the id given at creation so it survives messageId being replaced after a bind.
        lastMessageId = messageId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A saved state wins over the arguments, and a missing id falls back to the empty string.
        // lastMessageId keeps the value set in onCreate.
        if (savedInstanceState != null) {
            messageId = savedInstanceState.getString("ID_MENSAJE", "");
            messageType = (MailFolder) savedInstanceState.getSerializable("TIPO_MENSAJE");

        }

        View rootView = inflater.inflate(R.layout.fragment_ver_mensaje, container, false);

        	/* Obtenemos los vistas de la interfaz */

        fromView = (TextView) rootView.findViewById(R.id.txtVerMensajeDe);
        dateView = (TextView) rootView.findViewById(R.id.txtVerMensajeFecha);
        subjectView = (TextView) rootView.findViewById(R.id.txtVerMensajeAsunto);
        studentView = (TextView) rootView.findViewById(R.id.txtVerMensajeAlumno);
        // senderId starts as "0" and is replaced only by bindReceivedMessage, with idusuDe.
        senderId = "0";
        toView = (TextView) rootView.findViewById(R.id.txtVerMensajePara);
        moreButton = (Button) rootView.findViewById(R.id.btn_verMas);
        moreButton.setOnClickListener(new ExpandToggleClickListener(this));

        // Profile types 1 through 6 show the recipient row and its expand button; any other number
        // hides both, so "7" hides them. getProfileType must hold a decimal integer, or
        // Integer.parseInt throws NumberFormatException.
        if ((Integer.parseInt(CasviApplication.getInstance().getUserData().getProfileType()) > 0) && (Integer.parseInt(CasviApplication.getInstance().getUserData().getProfileType()) <= 6)) {
            toView.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            toView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
        attachmentsGrid = (GridView) rootView.findViewById(R.id.gvAdjuntos);
        attachmentLabel = (TextView) rootView.findViewById(R.id.tvVerMensajeAdjunto);

        contentWebView = (WebView) rootView.findViewById(R.id.webViewVerMensajeContenido);

        ImageButton unreadButton = (ImageButton) rootView.findViewById(R.id.btnMensajeNoLeido);
        ImageButton deleteButton = (ImageButton) rootView.findViewById(R.id.btnMensajeBorrar);

        ImageButton replyButton = (ImageButton) rootView.findViewById(R.id.btnMensajeResponder);
        ImageButton forwardButton = (ImageButton) rootView.findViewById(R.id.btnMensajeReenviar);


        ImageView sendReplyView = (ImageView) rootView.findViewById(R.id.btn_respuestaR);
        replyText = (EditText) rootView.findViewById(R.id.txt_respuestaR);
        sendReplyView.setOnClickListener(new ReplySendClickListener(this));

        // Each action button gets a listener holding this fragment. The listener classes decide
        // the action; the switch below only sets which buttons are offered.
        unreadButton.setOnClickListener(new ComposeClickListener2(this));
        deleteButton.setOnClickListener(new ForwardClickListener2(this));
        replyButton.setOnClickListener(new DeleteClickListener(this));
        forwardButton.setOnClickListener(new SendDraftClickListener(this));

        // ENTRADA shows all four actions. ENVIADOS keeps only forward and hides the reply box.
        // ELIMINADOS keeps reply and forward. Any other folder keeps the layout defaults and loads
        // nothing.
        switch (messageType) {
            case ENTRADA:
                unreadButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                replyButton.setVisibility(View.VISIBLE);
                forwardButton.setVisibility(View.VISIBLE);
                loadInboxMessage(messageId);
                break;
            case ENVIADOS:
                unreadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                replyButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.VISIBLE);
                replyText.setVisibility(View.GONE);
                sendReplyView.setVisibility(View.GONE);
                // In the sent folder the labels swap: the first line names the recipient, which
                // bindSentMessage fills from nombresPara, and toView reads "De:".
                fromView.setText(R.string.destinatarioMensaje);
                toView.setText("De:");
                loadSentMessage(messageId);
                break;
            case ELIMINADOS:
                unreadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                replyButton.setVisibility(View.VISIBLE);
                forwardButton.setVisibility(View.VISIBLE);
                // Deleted messages are loaded through the same request as inbox ones.
                loadInboxMessage(messageId);
                break;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        final android.app.FragmentManager fm = getFragmentManager();
        fm.saveFragmentInstanceState(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Same keys that onCreateView reads back.
        savedInstanceState.putString("ID_MENSAJE", messageId);
        savedInstanceState.putSerializable("TIPO_MENSAJE", messageType);
    }


    /**
     * Displays a dialog so the user can confirm the deletion
     */
    final void confirmDelete(final String messageId) {
        // The dialog cannot be dismissed with Back or an outside tap, so one of the two buttons
        // must be chosen. Only the positive listener receives the message id.
        new AlertDialog.Builder(getActivity())
                .setTitle("\u00a1ATENCI\u00d3N!")
                .setMessage("\u00bfSeguro que quiere eliminar permanentemente este mensaje?")
                .setPositiveButton("Si", new DeleteConfirmListener(this, messageId))
                .setNegativeButton("No", new DialogCancelListener(this))
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Shows the forward compose screen
     */
    final void openForwardScreen(final String messageId, final String subject) {
        FragmentManager fragmentManager = getFragmentManager();

        // Profile "7" gets ComposeMessageFragment with just the id; every other profile gets
        // ComposeMessageFragment2, which also receives the subject.
        Fragment fragment = CasviApplication.getInstance().getUserData().getProfileType().equals("7") ?
                ComposeMessageFragment.newInstance(MailFolder.REENVIAR, messageId)
                : ComposeMessageFragment2.newInstance(MailFolder.REENVIAR, messageId, subject);


        // Editamos el ID de mensaje cargado para luego poder recuperar la lista
        this.messageId = lastMessageId;
        // Replacing the main content frame and adding the transaction to the "Mensajes" back stack
        // lets Back return to this message.
        fragmentManager.beginTransaction().replace(R.id.content_frame_main, fragment).addToBackStack("Mensajes").commit();
    }

    final void sendMessage(String toId, String subject,
                           String body, String messageId) {
        // The dialog is built once and reused across sends.
        if (progressDialog == null) {
            progressDialog = CasviHelper.createProgressDialog(getActivity());
        }
        progressDialog.show();
        // A trailing comma is appended to the recipient id, so "42" is sent as "42,".
        toId += ",";
        // The progress dialog is shown before queueing. Both listeners get this fragment, and the
        // request carries recipients, subject, body and message id.
        SendReplyRequest request = new SendReplyRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar", new SendResponseListener2(this), new DismissProgressListener(this), toId, subject, body, messageId);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Adds the attachments to a GridView
     */
    final void showAttachments(ArrayList<Attachment> adjuntos) {
        // Only file names reach the adapter, in the same order as adjuntos. A grid position
        // therefore indexes the same list that is given to the click listener.
        ArrayList<String> fileNames = new ArrayList<String>();
        for (Attachment adjunto : adjuntos) {

            fileNames.add(adjunto.getFileName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.xprueba, R.id.texto, fileNames);
        attachmentsGrid.setAdapter(adapter);
        // One column per attachment lays the names out in a single row; three attachments give
        // three columns.
        attachmentsGrid.setNumColumns(fileNames.size());
        attachmentsGrid.setOnItemClickListener(new AdjuntoClickListener(this, adjuntos));
    }

    /**
     * Display the fetched data in its corresponding labels
     *
     * @param json contains the message data
     */
    final void bindSentMessage(JSONObject json) throws JSONException {
        // Editamos el ID de mensaje cargado para luego poder recuperar la lista
        lastMessageId = messageId;
        // Every key is read with getString, so a missing field throws JSONException. The bind then
        // stops part way, before attachments are requested.
        fromView.setText(json.getString("nombresPara"));
        dateView.setText(json.getString("fechaEnvio"));
        subjectView.setText(json.getString("asunto"));
        contentWebView.loadData(json.getString("mensaje"), "text/html; charset=UTF-8", null);
        messageBody = json.getString("mensaje");
        // From here messageId is the server's idMensaje, which the attachments request uses;
        // lastMessageId still holds the id used before.
        messageId = json.getString("idMensaje");

        loadAttachments(messageId);

    }

    final void openReplyScreen(final String messageId, final String subject) {
        FragmentManager fragmentManager = getFragmentManager();

        // Same profile split as openForwardScreen, with the RESPONDER folder.
        Fragment fragment = CasviApplication.getInstance().getUserData().getProfileType().equals("7") ?
                ComposeMessageFragment.newInstance(MailFolder.RESPONDER, messageId)
                : ComposeMessageFragment2.newInstance(MailFolder.RESPONDER, messageId, subject);

        // Editamos el ID de mensaje cargado para luego poder recuperar la lista
        this.messageId = lastMessageId;
        fragmentManager.beginTransaction().replace(R.id.content_frame_main, fragment).addToBackStack("Mensajes").commit();
    }

    /**
     * Display the fetched data in its corresponding labels
     *
     * @param json contains the message data
     */
    final void bindReceivedMessage(JSONObject json) throws JSONException {

        // Sender and recipient names go through Html.fromHtml, so markup in them is rendered
        // rather than shown as text.
        fromView.setText(Html.fromHtml(json.getString("De")));
        toView.setText(Html.fromHtml(json.getString("nombresPara")));
        dateView.setText(json.getString("fechaEnvio"));
        subjectView.setText(json.getString("asunto"));
        contentWebView.loadData(json.getString("mensaje"), "text/html; charset=UTF-8", null);
        messageBody = json.getString("mensaje");
        // senderId and messageId now come from the response, keyed idusuDe and idmensaje in lower
        // case, unlike the sent-message key idMensaje.
        senderId = json.getString("idusuDe");
        messageId = json.getString("idmensaje");

        String studentId = json.getString("idAlumno");

        // The student line appears only when findChildById returns a child; otherwise studentView
        // keeps its layout visibility.
        if (studentId != null) {
            Alumno alumno = CasviHelper.findChildById(studentId);
            if (alumno != null) {
                studentView.setVisibility(View.VISIBLE);
                studentView.setText(alumno.getAlumno());
            }
        }

        loadAttachments(messageId);

        // an unread message is now being read: one less in the unread counter
        if (!json.getBoolean("leido")) {
            // Only an unread message lowers the counter, and never below zero: 3 becomes 2, and 0
            // stays 0. This happens locally, before the read request is answered.
            int unread = CasviApplication.getInstance().getMessageCount();
            if (unread > 0) {
                unread--;
                CasviApplication.getInstance().setMessageCount(unread);
            }
        }


        // Marks with lastMessageId, which this method leaves unchanged, not with the idmensaje
        // just stored.
        markAsRead(lastMessageId);
    }

    private void loadSentMessage(String messageId) {
        // Sent messages use EditMessageRequest2, and its errors go to
        // ComposeErrorIgnoringListener.
        EditMessageRequest2 request = new EditMessageRequest2(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar", new DetailResponseListener(this), new ComposeErrorIgnoringListener(this), messageId);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    private void loadInboxMessage(String messageId) {
        // Inbox and deleted messages are fetched by id with MessageByIdRequest.
        MessageByIdRequest request = new MessageByIdRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new MessageResponseListener(this), new MessageErrorListener(this), messageId);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends the read status request for a message
     */
    private void markAsRead(String messageId) {
        MensajeLeidoRequest request = new MensajeLeidoRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar", new ReadResponseListener(this), new LogErrorListener(this), messageId);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Adds one to the unread messages counter and sends the request for the message
     */
    final void markAsUnread(String messageId) {
        // one more unread message
        int unread = CasviApplication.getInstance().getMessageCount();
        // The counter rises on every call, with no upper bound. This happens before the request is
        // sent, whatever the server answers.
        unread++;
        CasviApplication.getInstance().setMessageCount(unread);

        UnreadMessageRequest request = new UnreadMessageRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new UnreadResponseListener(this), new EditErrorIgnoringListener(this), messageId);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    private void loadAttachments(String messageId) {
        // Called from both bind methods with the server's message id.
        AttachmentsRequest request = new AttachmentsRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new AttachmentsResponseListener(this), new AttachmentErrorIgnoringListener(this), messageId);
        RequestManager.getInstance().addToRequestQueue(request);
    }

} // class ViewMesageFragment
