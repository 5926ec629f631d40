/*
 * Screen for writing a message. onCreate reads the folder type, message id and text from the
 * arguments, and onCreateView builds the form, locks the To field behind a loading text and
 * requests the recipient list. Response, click and dialog listeners call back into the
 * package-visible fields and methods: loadByType fetches draft, reply or forward data,
 * addRecipients and the recipient dialog fill selectedRecipients and the To text, and send posts
 * the message. selectedRecipients, allRecipients and selected are shared with those listeners, and
 * allRecipients must be set before the dialog or addRecipients run.
 */
package es.gartetix.casvi.messages;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.Destinatario;
import es.gartetix.casvi.model.MailFolder;

import java.util.ArrayList;

public class ComposeMessageFragment2 extends Fragment {
    private MailFolder type;
    EditText toField;
    /**
     * Stays "0" only when the fragment has no arguments; otherwise onCreate overwrites it from
     * "idMensaje".
     */
    String messageId = "0";
    ArrayList<Destinatario> selectedRecipients;
    ArrayList<Destinatario> allRecipients;
    /**
     * Rebuilt on each dialog opening, index-aligned with allRecipients; RecipientChoiceListener
     * writes selected by the same item index.
     */
    CharSequence[] recipientLabels;
    boolean[] selected;
    private String originalToText;
    EditText subjectField;
    EditText contentField;
    private String messageText = "";
    /**
     * Created lazily by sendMessage and cancelled by the send response and error listeners.
     */
    ProgressDialog progressDialog;
    private View snackbarView;

    /**
     * A recipient must be chosen and the subject and body filled in. The To field is only a
     * display; the ids sent come from selectedRecipients.
     */
    final void send() {
        String asunto = subjectField.getText().toString();
        String contenido = contentField.getText().toString();

        // Any empty field shows one shared snackbar and no request is made.
        if (!selectedRecipients.isEmpty() && !asunto.isEmpty() && !contenido.isEmpty()) {
            sendMessage(selectedRecipients, asunto, contenido);
        } else {
            showSnackbar(getActivity().getApplicationContext().getString(R.string.rellenarCampos), null);
        }

    }

    /**
     * Arguments go in a Bundle so they are restored with the fragment and read back in onCreate
     * under the same keys.
     */
    public static ComposeMessageFragment2 newInstance(MailFolder tipo, String idMensaje, String textoMensaje) {
        ComposeMessageFragment2 fragment = new ComposeMessageFragment2();
        Bundle args = new Bundle();
        args.putSerializable("tipo", tipo);
        args.putString("idMensaje", idMensaje);
        args.putString("textoMensaje", textoMensaje);
        fragment.setArguments(args);
        return fragment;
    }

    private void requestForward(String idMensaje) {
        ForwardMessageRequest request = new ForwardMessageRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new ForwardResponseListener(this), new ForwardErrorIgnoringListener(this), idMensaje);

        RequestManager.getInstance().addToRequestQueue(request);
    }

    private void sendMessage(ArrayList<Destinatario> to, String subject, String message) {
        // The dialog is created once; a later send while one exists reuses it without calling show
        // again.
        if (progressDialog==null){
            progressDialog =  CasviHelper.createProgressDialog(getActivity());
            progressDialog.show();
        }

        // Ids are joined with a trailing separator: ids 12 and 40 give "12, 40, ".
        String destinatarios = "";
        for (int i = 0; i < to.size(); i++) {
            destinatarios += to.get(i).getId() + ", ";
        }

        // Success cancels the dialog and shows the server text; failure only cancels the dialog.
        SendMessageRequest request = new SendMessageRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new SendResponseListener(this), new DismissErrorListener(this), destinatarios, subject, message);
        RequestManager.getInstance().addToRequestQueue(request);
    }

    private void loadDrafts() {

        EditMessageRequest request = new EditMessageRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new ReplyResponseListener(this), new ReplyErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Adds each allRecipients entry whose id matches a part of the comma-separated list, then
     * appends a line for every selected recipient to originalToText. Ids are compared exactly, so
     * "12, 40" yields " 40", which matches nothing; an id listed twice is added twice, and a
     * second call repeats earlier lines.
     */
    final void addRecipients(String ids) {
        String parts[] = ids.split(",");

        for (String s : parts) {

            for (int i = 0; i < allRecipients.size(); i++) {
                if (allRecipients.get(i).getId().equals(s)) {
                    selectedRecipients.add(allRecipients.get(i));
                }
            }
        }
        int i;
        if (selectedRecipients != null) {
            for (i = 0; i < selectedRecipients.size(); i++) {
                // Each line is "Nombre Apellidos, Detalle"; a newline precedes it only when
                // originalToText is already non-empty.
                originalToText = (originalToText.isEmpty() ? "" : originalToText + "\n") + selectedRecipients.get(i).getNombre() + " " + selectedRecipients.get(i).getApellidos() + ", "
                        + selectedRecipients.get(i).getDetalle();
            }
            toField.setText(originalToText);
        }
    }

    /**
     * Labels are built in allRecipients order so a dialog item index equals the list index that
     * RecipientChoiceListener uses.
     */
    final void showRecipientDialog() {
        recipientLabels = new CharSequence[allRecipients.size()];

        for (int i = 0; i < allRecipients.size(); i++) {

            recipientLabels[i] = allRecipients.get(i).getNombre() + " " + allRecipients.get(i).getApellidos()
                    + ", " + allRecipients.get(i).getDetalle();
        }

        // Mark the recipients that are already selected
        selected = new boolean[allRecipients.size()];
        int i;
        int j;
        for (i = 0; i < allRecipients.size(); i++) {
            for (j = 0; j < selectedRecipients.size(); j++) {
                // Pre-checking relies on Destinatario.equals, not on id comparison.
                if (allRecipients.get(i).equals(selectedRecipients.get(j))) {
                    selected[i] = true;
                }
            }
        }

        // There is no cancel button; checks take effect at once through the choice listener, and
        // accept rebuilds the To text from selectedRecipients.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.destinatarioMensaje)
                .setMultiChoiceItems(recipientLabels, selected, new RecipientChoiceListener(this))
                                // Set the action buttons
                .setPositiveButton(R.string.aceptar, new RecipientsOkListener(this))
                ;
                builder.create().show();
    }

    /**
     * The same ids go both into the request and to ResponderLoadListener.
     */
    final void loadUserNames(String ids) {

        UserNameRequest request = new UserNameRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new ResponderLoadListener(this, ids), new RecipientsErrorIgnoringListener(this), ids);
        RequestManager.getInstance().addToRequestQueue(request);

    }

    /**
     * First request of the screen, started from onCreateView.
     */
    private void loadInitialData() {

        RecipientsRequest2 request = new RecipientsRequest2(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new RecipientsResponseListener(this), new ResponderErrorIgnoringListener(this));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    private void loadReplyData(String idMensaje) {
        ResponderMessageRequest request = new ResponderMessageRequest(this, Request.Method.POST, "https://intranet.school.example/App_Post.asp?function=consultar",
                new ResponseDraftListener(this), new FragmentErrorIgnoringListener(this), idMensaje);
        RequestManager.getInstance().addToRequestQueue(request);

    }

    /**
     * Other folder types load nothing extra. With no arguments type stays null and the switch
     * throws NullPointerException.
     */
    final void loadByType() {
        switch (type) {
            case BORRADORES:
                loadDrafts();
                break;
            case RESPONDER:
                loadReplyData(messageId);
                break;
            case REENVIAR:
                requestForward(messageId);
                break;
            default:
                break;
        }
    }

    /**
     * callback may be null, as send passes. snackbarView is set in onCreateView, so this works
     * only after the view is built.
     */
    public void showSnackbar(String message, Snackbar.Callback callback) {

        Snackbar snackbar = Snackbar.make(snackbarView, message, Snackbar.LENGTH_SHORT);
        snackbar.setCallback(callback);
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = (MailFolder) getArguments().getSerializable("tipo");
            messageId = getArguments().getString("idMensaje");
            messageText = getArguments().getString("textoMensaje");
        }
        // Starts empty on each creation; send treats an empty list as a missing recipient.
        selectedRecipients = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_enviar_mensaje, container, false);
        Button btnEnviar;

        snackbarView = rootView.findViewById(R.id.snackbarMensaje);

        toField = (EditText) rootView.findViewById(R.id.etMensajePara);
        toField.setOnClickListener(new ReplyClickListener(this));
        // Captures the field's own text before the loading text. addRecipients appends its lines
        // after it.
        originalToText = toField.getText().toString();
        toField.setText(R.string.cargando);
        // Disabled and given no key listener, so typing cannot change it; only code sets its text.
        toField.setEnabled(false);
        toField.setKeyListener(null);

        subjectField = ((EditText) rootView.findViewById(R.id.etMensajeAsunto));
        contentField = (EditText) rootView.findViewById(R.id.etMensajeContenido);

        btnEnviar = ((Button) rootView.findViewById(R.id.btnMensajeEnviar));
        btnEnviar.setBackground(CasviHelper.createBorderDrawable());
        btnEnviar.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        btnEnviar.setOnClickListener(new ForwardClickListener(this));

        // The recipient request starts as soon as the view exists.
        loadInitialData();

        return rootView;
    }

}
