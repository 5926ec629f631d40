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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.network.RequestManager;
import es.gartetix.casvi.model.Grupo;
import es.gartetix.casvi.model.MailFolder;
import es.gartetix.casvi.model.Mensaje;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ComposeMessageFragment#newInstance} factory method to
 * create an instance of this fragment.
 * Esta clase se transformará en la vista para el envío de mensajes.
 * Según si se está contestando un mensaje, reenviandolo o simplemente creándolo,
 * los datos de partida cambiarán
 */
public class ComposeMessageFragment extends Fragment {

    EditText toField;
    EditText subjectField;
    EditText contentField;
    private Spinner courseSpinner;
    Spinner groupSpinner;
    ArrayList<Mensaje> allRecipients;
    ArrayList<Mensaje> staffRecipients;
    ArrayList<Mensaje> filteredRecipients;
    ArrayList<Mensaje> recipients;
    boolean[] selectedRecipients;
    Map<Integer, List<Grupo>> groupsByCourse;
    private CharSequence[] recipientLabels;
    String messageId;
    ProgressDialog progressDialog;
    String toText;
    private View snackbarView;

    private MailFolder messageType;

    public ComposeMessageFragment() {
        // Required empty public constructor
    }

    /**
     * The "tipo" and "idMensaje" keys must match the keys read in onCreate. ComposeClickListener
     * passes "0" as the id for a new message.
     */
    public static ComposeMessageFragment newInstance(MailFolder tipo, String idMensaje) {
        ComposeMessageFragment fragmento = new ComposeMessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("tipo", tipo);
        args.putString("idMensaje", idMensaje);

        fragmento.setArguments(args);
        return fragmento;
    }

    /**
     * Este método comprueba si el recipiente cumple con las condiciones definidas por los filtros.
     *
     * @param curso El {@link String} correspondiente al identificador del curso.
     * @param grupo El {@link String} correspondiente al identificador del grupo.
     * @return La lista de recipientes que pertenecen al curso y al grupo indicados.
     */
    final ArrayList<Mensaje> filterRecipients(String curso, String grupo) {
        // Two passes: first by course, then by group, both by exact string equality. No match
        // gives an empty list, not null.
        ArrayList<Mensaje> cursoRecipients = new ArrayList<>();
        for (int i = 0; i < allRecipients.size(); i++) {
            if (allRecipients.get(i).getCourseId().equals(curso)) {
                cursoRecipients.add(allRecipients.get(i));
            }
        }
        ArrayList<Mensaje> grupoRecipients = new ArrayList<>();
        for (int i = 0; i < cursoRecipients.size(); i++) {
            if (cursoRecipients.get(i).getGroupId().equals(grupo)) {
                grupoRecipients.add(cursoRecipients.get(i));
            }
        }
        return grupoRecipients;
    }


    /**
     * Este método carga los datos necesarios para inicializar las pantallas.
     */
    private void loadInitialData() {
        // The group spinner gets its placeholder before the course request goes out, so it shows
        // an entry until the response arrives.
        resetGroupSpinner();
        loadCourses();
    }

    /**
     * Este método rellena el Spinner correspondiente a los grupos tras haberse seleccionado
     * la opción del curso.
     *
     * @param id El {@link Integer} correspondiente al identificador del curso.
     */
    final void fillGroupSpinner(Integer id) {
        // grupos and nombresGrupo stay parallel, so spinner position i maps to grupos.get(i).
        // groupsByCourse must hold a list for id.
        ArrayList<Grupo> grupos = new ArrayList<>();
        List<String> nombresGrupo = new ArrayList<>();
        for (int i = 0; i < groupsByCourse.get(id).size(); i++) {
            grupos.add(groupsByCourse.get(id).get(i));
            nombresGrupo.add(groupsByCourse.get(id).get(i).getNombreGrupo());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, nombresGrupo);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        groupSpinner.setAdapter(adapter);

        GrupoSpinnerListener grupoSpinnerListener = new GrupoSpinnerListener(this, id, grupos);
        groupSpinner.setOnItemSelectedListener(grupoSpinnerListener);
    }


    /**
     * Este método envía una petición para largar los datos de un recipiente de un mensaje reenviado.
     */
    private void loadForwardedMessage(String idMensaje) {
        ForwardRequest forwardRequest = new ForwardRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new ForwardResponseListener2(this),
                new ForwardErrorListener(this),
                idMensaje);
        RequestManager.getInstance().addToRequestQueue(forwardRequest);
    }


    /**
     * Este método manda al servidor los destinatarios, el asunto y el cuerpo para enviar el mensaje.
     *
     * @param recipients El Array de destinatarios.
     * @param subject    El {@link String} correspondiente al asunto
     * @param body       El {@link String} correspondiente al cuerpo del mensaje.
     */
    private void sendMessage(final ArrayList<Mensaje> recipients, final String subject,
                             final String body) {

        // Each id is followed by ", ", including the last one: ids 12 and 34 give "12, 34, ".
        String recipientIDs = "";
        for (int i = 0; i < recipients.size(); i++) {
            recipientIDs += recipients.get(i).getId() + ", ";
        }
        SendMessageRequest2 sendMessageRequest = new SendMessageRequest2(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new MessageSentListener(this),
                new ComposeErrorListener(this),
                recipientIDs,
                subject,
                body);
        RequestManager.getInstance().addToRequestQueue(sendMessageRequest);
    }


    /**
     * The To field only proves that a recipient was chosen. The recipients list, not the field's
     * text, is what gets sent. If any field is empty, a snackbar appears instead.
     */
    final void sendForm() {
        String to = toField.getText().toString();
        String subject = subjectField.getText().toString();
        String body = contentField.getText().toString();
        if (!to.isEmpty() && !subject.isEmpty() && !body.isEmpty()) {
            sendMessage(recipients, subject, body);
        } else {
            Snackbar
                    .make(snackbarView, R.string.rellenarCampos, Snackbar.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * Este método añade a los destinatarios los usuarios cuyos identificadores vienen
     * separados por comas y los muestra en el campo del destinatario.
     *
     * @param recipiente El {@link String} con los identificadores separados por comas.
     */

    final void loadDraftRecipients(String recipiente) {
        // String.split drops trailing empty strings, so "12,34," gives ["12", "34"]. Pieces are
        // not trimmed, so " 34" matches nothing.
        String[] splitRecipientIds = recipiente.split(",");
        for (String id : splitRecipientIds) {
            for (int i = 0; i < allRecipients.size(); i++) {
                if (allRecipients.get(i).getId().equals(id)) {
                    recipients.add(allRecipients.get(i));
                }
            }
        }
        // An id found in both lists, or repeated in the input, is added once for each match.
        for (String id : splitRecipientIds) {
            for (int i = 0; i < staffRecipients.size(); i++) {
                if (staffRecipients.get(i).getId().equals(id)) {
                    recipients.add(staffRecipients.get(i));
                }
            }
        }

        if (this.recipients != null) {
            for (int i = 0; i < this.recipients.size(); i++) {
                // A newline goes in only when text is already present. The first entry has none,
                // and any earlier text is kept.
                toText = toText.isEmpty() ? toText : toText + "\n";
                toText += this.recipients.get(i).getFirstName() + " " + this.recipients.get(i)
                        .getLastName() + ", " + this.recipients.get(i).getRole();
            }
            toField.setText(toText);
        }
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(
                getActivity().getApplicationContext().getString(R.string.cargandoDatos));
        // With cancelable off, neither Back nor a tap outside the dialog dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Este método envía una petición para largar los datos de un recipiente de un mensaje al que se
     * está contestando.
     */
    private void loadReplyRecipients(String idMensaje) {
        ReplyMessageRequest replyMessageRequest = new ReplyMessageRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new ReplyLoadResponseListener(this),
                new ReplyErrorListener2(this),
                idMensaje);
        RequestManager.getInstance().addToRequestQueue(replyMessageRequest);

    }

    /**
     * Este método envía una petición para cargar los datos del mensaje guardado como borrador.
     */
    private void loadDrafts() {
        EditMessageRequest3 editMessageRequest = new EditMessageRequest3(this,
                Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new DetailResponseListener2(this),
                new FragmentErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(editMessageRequest);
    }


    /**
     * Este método desencadena el diálogo para mostrar la lista de destinatarios del mensaje.
     */
    final void showRecipientDialog() {
        if (courseSpinner.getSelectedItemPosition() == 0) {
            filteredRecipients = allRecipients;
        }

        recipientLabels = new CharSequence[filteredRecipients.size()];
        for (int i = 0; i < filteredRecipients.size(); i++) {
            recipientLabels[i] = filteredRecipients.get(i).getFirstName() + " " +
                    filteredRecipients.get(i).getLastName() + ", " + filteredRecipients.get(i)
                    .getRole();
        }

        //Para mostrar los ya seleccionados
        selectedRecipients = new boolean[filteredRecipients.size()];
        // Each offered entry is checked against the current selection with Mensaje.equals.
        // selectedRecipients stays index-aligned with filteredRecipients and recipientLabels.
        for (int i = 0; i < filteredRecipients.size(); i++) {
            for (int j = 0; j < recipients.size(); j++) {
                if (filteredRecipients.get(i).equals(recipients.get(j))) {
                    selectedRecipients[i] = true;
                }
            }
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.destinatarioMensaje)
                .setMultiChoiceItems(recipientLabels,
                        selectedRecipients, new RecipientCheckListener(this))
                .setPositiveButton(R.string.aceptar, new RecipientsSummaryListener(this))
                .create()
                .show();
    }

    final void showStaffDialog() {
        // This is the same dialog as showRecipientDialog, but over staffRecipients and with its
        // own check and summary listeners.
        recipientLabels = new CharSequence[staffRecipients.size()];
        for (int i = 0; i < staffRecipients.size(); i++) {
            recipientLabels[i] = staffRecipients.get(i).getFirstName() + " " +
                    staffRecipients.get(i).getLastName() + ", " + staffRecipients.get(i).getRole();
        }

        //Para mostrar los ya seleccionados
        selectedRecipients = new boolean[staffRecipients.size()];
        for (int i = 0; i < staffRecipients.size(); i++) {
            for (int j = 0; j < recipients.size(); j++) {
                if (staffRecipients.get(i).equals(recipients.get(j))) {
                    selectedRecipients[i] = true;
                }
            }
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.destinatarioMensaje)
                .setMultiChoiceItems(recipientLabels,
                        selectedRecipients, new MultiChoiceListener(this))
                .setPositiveButton(R.string.aceptar, new SummaryDialogListener(this))
                .create()
                .show();
    }

    final void loadStudents() {
        StudentsRequest studentsRequest = new StudentsRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new StudentListListener(this),
                new SendErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(studentsRequest);
    }

    private void loadCourses() {
        CursoGrupoRequest cursoGrupoRequest = new CursoGrupoRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new GroupResponseListener(this),
                new IgnoreErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(cursoGrupoRequest);
    }

    final void loadStaff() {
        RecipientsRequest recipientsRequest = new RecipientsRequest(this, Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new StaffResponseListener(this),
                new StaffErrorListener(this));
        RequestManager.getInstance().addToRequestQueue(recipientsRequest);
    }

    /**
     * Este método llama a las funciones correspondientes según el tipo de mensaje,
     * si se está borrador, por ejemplo, se cargarán los mensajes correspondientes al mensaje
     * almacenado como borrador.
     */
    final void loadByMessageType() {
        // BORRADORES queues the draft request; its answer loads the draft's recipients.
        switch (messageType) {
            case BORRADORES:
                loadDrafts();
                break;
            case RESPONDER:
                loadReplyRecipients(messageId);
                break;
            case REENVIAR:
                loadForwardedMessage(messageId);
                break;
            // NUEVO and any other type load nothing further.
            default:
                break;
        }
    }


    /**
     * Este método vacía los elementos almacenados en el spinner
     * y añade la opción por defecto.
     */
    final void resetGroupSpinner() {
        // The group spinner gets one placeholder entry, selected at position 0, replacing any
        // groups shown before.
        List<String> courses = new ArrayList<>();
        courses.add(getActivity().getApplicationContext().getString(R.string.seleccionaCurso));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, courses);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        groupSpinner.setAdapter(adapter);
        groupSpinner.setSelection(0);
    }

    /**
     * Este método rellena el Spinner correspondiente a los cursos.
     */
    final void fillCourseSpinner() {
        ArrayList<Grupo> grupos = new ArrayList<>();
        grupos.add(0, null);
        List<String> nombresCurso = new ArrayList<>();
        nombresCurso.add(0, "Todos");
        // Courses appear in the map's key iteration order. Each course's list must be non-empty,
        // because its first Grupo supplies the course name.
        for (Integer courseId : groupsByCourse.keySet()) {
            grupos.add(groupsByCourse.get(courseId).get(0));
            nombresCurso.add(groupsByCourse.get(courseId).get(0).getNombreCurso());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                nombresCurso);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        courseSpinner.setAdapter(adapter);

        CursoSpinnerListener spinnerListener = new CursoSpinnerListener(this, grupos);
        courseSpinner.setOnItemSelectedListener(spinnerListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            messageType = (MailFolder) getArguments().getSerializable("tipo");
            messageId = getArguments().getString("idMensaje");
        }
        // The progress dialog goes up before the view exists, so it covers the initial requests.
        showProgress();
        // Both lists must exist before either dialog or loadDraftRecipients runs. staffRecipients
        // is filled later by StaffResponseListener.
        filteredRecipients = new ArrayList<>();
        recipients = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_enviar_mensaje_alumnos,
                container, false);

        courseSpinner = (Spinner) rootView.findViewById(R.id.spinnerMensajeCurso);
        groupSpinner = (Spinner) rootView.findViewById(R.id.spinnerMensajeGrupo);
        groupSpinner.setEnabled(false);


        snackbarView = rootView.findViewById(R.id.snackbarMensaje);
        toField = (EditText) rootView.findViewById(R.id.etMensajePara);
        toField.setOnClickListener(new SendClickListener(this));
        // This is the starting text for loadDraftRecipients, which appends one line per recipient
        // to it.
        toText = toField.getText().toString();
        // A null key listener blocks typing in the To field. It is filled only from the chosen
        // recipients, and taps go to SendClickListener.
        toField.setKeyListener(null);

        subjectField = (EditText) rootView.findViewById(R.id.etMensajeAsunto);
        contentField = (EditText) rootView.findViewById(R.id.etMensajeContenido);


        Button btnEnviar = (Button) rootView.findViewById(R.id.btnMensajeEnviar);
        btnEnviar.setBackground(CasviHelper.createBorderDrawable());
        btnEnviar.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        btnEnviar.setOnClickListener(new ReplyButtonClickListener(this));

        Button btnPersonal = (Button) rootView.findViewById(R.id.btnMensajePersonal);
        btnPersonal.setBackground(CasviHelper.createBorderDrawable());
        btnPersonal.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        btnPersonal.setOnClickListener(new SendClickListener2(this));

        // The views must be bound before this call, because it resets groupSpinner immediately.
        loadInitialData();
        return rootView;
    }


}
