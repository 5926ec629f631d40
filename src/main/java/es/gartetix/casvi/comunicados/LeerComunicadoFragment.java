/*
 * Shows one message passed in through the arguments Bundle, with its acceptance state and its
 * attachments. onCreate reads the message and queues the attachments query before any view exists,
 * while showAdjuntos needs adjuntosList, which onCreateView assigns. onCreateView fills the header
 * fields and picks pending, accepted or expired styling by comparing the parsed expiry date with
 * the fragment's creation time. acceptAnnouncement lowers the shared announcement count held by
 * CasviApplication and queues an AcceptRequest.
 */
package es.gartetix.casvi.comunicados;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Attachment;
import es.gartetix.casvi.model.Comunicado;
import es.gartetix.casvi.network.RequestManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeerComunicadoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeerComunicadoFragment extends Fragment {

    private static final String TAG = "t";
    /**
     * Set in onCreate from the "comunicado" argument. onCreateView uses it without a null check,
     * so the fragment has to be built through newInstance with a non-null message.
     */
    Comunicado comunicado;

    Button aceptarButton;
    ImageView imagenEstado;
    private TextView estadoText;
    TextView adjuntosText;
    ListView adjuntosList;
    private TextView alumnoText;

    /**
     * The two patterns are tried in this order on the expiry text. A value with a time part
     * matches the first, and a date-only value fails the first and is read by the second.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Holds the instant at which the fragment object was built, so the expiry check compares
     * against that moment, not the moment the view is inflated.
     */
    Calendar calendar = GregorianCalendar.getInstance();
    /**
     * Initialised after calendar. If both parse attempts fail it keeps this instant, which is not
     * earlier than calendar's unless the clock moves back, so an unparseable date is not styled as
     * expired.
     */
    Date caducidad = new Date();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment LeerComunicadoFragment.
     */
    public static LeerComunicadoFragment newInstance(Comunicado c) {
        LeerComunicadoFragment fragment = new LeerComunicadoFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back with getParcelable.
        args.putParcelable("comunicado", c);
        fragment.setArguments(args);
        return fragment;
    }

    public LeerComunicadoFragment() {
        // Required empty public constructor
    }

    /**
     * Queues the attachments query for one message. A success goes to AttachmentsResponseListener,
     * and errors are dropped.
     */
    private void consultarAdjuntos(String idMensaje) {
        ConsultarAdjuntosRequest request = new ConsultarAdjuntosRequest(
                this,
                Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar",
                new AttachmentsResponseListener(this),
                new IgnoreErrorListener(this),
                idMensaje
        );

        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * List positions follow the order of adjuntos, so AttachmentClickListener can map a clicked row
     * back to its attachment. This needs adjuntosList, which onCreateView assigns.
     */
    void showAdjuntos(ArrayList<Attachment> adjuntos) {
        final ArrayList<String> names = new ArrayList<>();

        for (Attachment a : adjuntos ) {
            names.add(a.getFileName());
        }

        ArrayAdapter adapter = new ArrayAdapter<String> (getActivity(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                names);
        adjuntosList.setAdapter(adapter);

        ViewGroup.LayoutParams params=adjuntosList.getLayoutParams();

        // establecemos listener de los adjuntos
        adjuntosList.setOnItemClickListener( new AttachmentClickListener( this, adjuntos));
    }

    /**
     * The shared count never drops below zero. The AcceptRequest is queued even when the count
     * was already zero.
     */
    public void acceptAnnouncement() {
        int currentCount = CasviApplication.getInstance().getAnnouncementCount();
        if ( currentCount > 0) {
            currentCount--;
            CasviApplication.getInstance().setAnnouncementCount(currentCount);
        }
        AcceptRequest comunicadoRequest = new AcceptRequest(
                this,
                Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar",
                new AcceptResponseListener(this),
                new AcceptErrorListener(this));

        // inicia request
        RequestManager.getInstance().addToRequestQueue(comunicadoRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments comunicado stays null, the attachments query is not sent, and only an
        // error is logged.
        if (getArguments() != null) {
            comunicado = getArguments().getParcelable( "comunicado" );
        }

        if (comunicado != null) {
            consultarAdjuntos( comunicado.getIdMensaje() );
        } else {
            Log.e(TAG, "comunicado is null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate( R.layout.fragment_leer_comunicado, container, false);

        ((TextView) v.findViewById(R.id.tvLeerComuDe))
                .setText(comunicado.getDe());
        ((TextView) v.findViewById(R.id.tvLeerComuEnviado))
                .setText(comunicado.getEnviado());
        ((TextView) v.findViewById(R.id.tvLeerComuCaducidad))
                .setText(comunicado.getCaducidad());
        ((TextView) v.findViewById(R.id.tvLeerComuAsunto))
                .setText(comunicado.getAsunto());
        ((TextView) v.findViewById(R.id.tvLeerComunicado))
                .setText(Html.fromHtml(comunicado.getContenido()));

        // Pending styling is the default; the accepted and expired branches below overwrite it.
        imagenEstado = (ImageView) v.findViewById(R.id.imagenEstado);
        imagenEstado.setImageResource(R.drawable.cc_pend);

        estadoText = (TextView) v.findViewById(R.id.textView);
        estadoText.setBackgroundColor(getResources().getColor(R.color.md_light_blue_300));

        aceptarButton = (Button) v.findViewById(R.id.btnAceptarComunicado);
        if (comunicado.isAceptado()) {
            imagenEstado.setImageResource(R.drawable.cc_acep);
            estadoText.setBackgroundColor(getResources().getColor(R.color.md_light_green_600));
            aceptarButton.setText("Comunicado aceptado");
        }

        // An exception outside the two ParseException handlers, such as a null expiry text
        // reaching parse, is caught by the outer handler below.
        try {
            // las fechas se leen en formato largo y, si falla, en formato corto
            try {
                caducidad = dateTimeFormat.parse(comunicado.getCaducidad());
            } catch (ParseException e) {
                try {
                    caducidad = dateFormat.parse(comunicado.getCaducidad());
                } catch (ParseException e1) {
                    Log.i("error caducidad", "no se puede pasar la caducidad");
                }
            }
            // A message counts as expired only when its date is before the creation instant and it
            // is not accepted. A past date on an accepted message keeps the accepted styling.
            if ((caducidad.compareTo(calendar.getTime()) < 0) && !comunicado.isAceptado()) {
                //el comunicado ya ha llegado a su fecha de caducidad y no ha sido aceptado
                imagenEstado.setImageResource(R.drawable.cc_cad);
                estadoText.setBackgroundColor(getResources().getColor(R.color.md_grey_400));
                aceptarButton.setText("Comunicado caducado");
                // The dialog cannot be dismissed by back or an outside touch, so the user has to
                // press the positive button, which runs CancelListener.
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setMessage(R.string.comunicadoCaducado)
                        .setTitle(R.string.aviso)
                        .setPositiveButton(R.string.aceptar, new CancelListener(this))
                        .setCancelable(false);
                AlertDialog result = alert.create();
                result.show();
                // A disabled button delivers no clicks, so the listener set below cannot fire for
                // an expired message.
                aceptarButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setMessage(R.string.falloFechaCaducidad)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.aceptar, new NavigateHomeListener(this))
                    .setCancelable(false);
            AlertDialog result = alert.create();
            result.show();
        }

        // Disables the button for an accepted message even when the date block ended in the error
        // handler.
        if (comunicado.isAceptado()) aceptarButton.setEnabled(false);

        aceptarButton.setOnClickListener( new RetryClickListener( this ) );

        adjuntosText = (TextView) v.findViewById(R.id.tvAdjuntosComunicado);
        // showAdjuntos dereferences this field, so attachment results can only be shown after this
        // assignment.
        adjuntosList = (ListView) v.findViewById(R.id.lvAdjuntos);

        alumnoText = (TextView) v.findViewById(R.id.tvLeerComuAlumno);
        // An id equal to the text "null" skips the lookup. getIdAlumno must not return a Java null
        // here, or equals throws. When findChildById finds no student, the text view keeps its
        // layout text.
        if (!comunicado.getIdAlumno().equals("null")){
            Alumno alumnoComunicado = CasviHelper.findChildById(comunicado.getIdAlumno());
            if (alumnoComunicado != null) {
                String nombre = alumnoComunicado.getAlumno();
                alumnoText.setText(nombre);
            }
        }


        return v;
    }
}
