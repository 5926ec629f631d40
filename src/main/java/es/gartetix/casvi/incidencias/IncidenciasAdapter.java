/*
 * Builds the rows of the incidence list and starts the acceptance of incidences. Each row shows
 * the date, the student, the HTML-rendered text and the creator. Its status view takes one of
 * three forms: accepted (green, with the acceptance comment), open for acceptance (creator in
 * bold, and a clickable status that opens the comment dialog) or pending (amber).
 * guardarComentario posts the comment, and SaveInciResponse then reloads the list.
 */
package es.gartetix.casvi.incidencias;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Incidencia;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

/**
 * Rows for a list of incidences; context must be an Activity, because SaveInciResponse casts
 * it.
 */
public class IncidenciasAdapter extends BaseAdapter implements ListAdapter {
    final Context context;
    private final ArrayList<Incidencia> agendas;

    public IncidenciasAdapter(Context context, ArrayList<Incidencia> agendas) {
        this.context = context;
        this.agendas = agendas;
    }

    @Override
    public int getCount() {
        return agendas.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        // Ids are parsed as longs, so a non-numeric incidence id throws NumberFormatException
        // here.
        return Long.valueOf(agendas.get(pos).getId());
    }

    /**
     * Each call queues a new AceptarIncidenciaRequest. Success goes to SaveInciResponse, which
     * reloads the shown list; failure goes to SaveInciErrorListener, which only logs it.
     */
    final void guardarComentario(String idEvento, String comentario) {
        AceptarIncidenciaRequest saveRequest = new AceptarIncidenciaRequest(this, Request.Method.POST,
                "https://intranet.colegio.example/App_Post.asp?function=consultar", new SaveInciResponse(this),
                new SaveInciErrorListener(this), idEvento, comentario);
        RequestManager.getInstance().addToRequestQueue(saveRequest);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Incidencia agenda = agendas.get(position);
        Alumno alumno = CasviHelper.findChildById(agenda.getIdAlumno());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Rows are recycled: a non-null convertView is refilled, which is why every status field
        // is reset further down.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_incidencias, parent, false);
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.imageView);
        // The icon starts with the school colour. Accepted and pending rows recolour it below,
        // while rows open for acceptance keep it.
        icon.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));

        TextView fecha = (TextView) convertView.findViewById(R.id.etInciFecha);
        fecha.setText(agenda.getFecha());

        TextView alum = (TextView) convertView.findViewById(R.id.etInciAlumno);
        if (alumno != null) {
            alum.setText(alumno.getAlumno());
        } else {
            alum.setText(R.string.errorAlumno);
        }

        TextView texto = (TextView) convertView.findViewById(R.id.etInciTexto);
        // The text is parsed as HTML, so markup stored in the incidence is rendered rather than
        // shown literally.
        texto.setText(Html.fromHtml(agenda.getTexto().toString()));

        TextView tituloaceptada = (TextView) convertView.findViewById(R.id.etTextoAceptada);

        TextView creadoPor = (TextView) convertView.findViewById(R.id.etInciCreadaPor);
        creadoPor.setText(agenda.getIdUsuario());

        TextView aceptada = (TextView) convertView.findViewById(R.id.etInciEstado);
        // A recycled row keeps the state of the incidence shown before: clear it first.
        tituloaceptada.setText(null);
        creadoPor.setTypeface(null, Typeface.NORMAL);
        aceptada.setOnClickListener(null);
        aceptada.setBackgroundColor(Color.TRANSPARENT);
        // Acceptance is checked first; only rows that are not accepted look at where the incidence
        // came from.
        if (agenda.isIncidenciaAceptada()) {
            aceptada.setText(context.getString(R.string.aceptada));
            aceptada.setBackgroundColor(context.getResources().getColor(R.color.md_green_600));
            icon.setColorFilter(ContextCompat.getColor(context, R.color.md_green_600));
            tituloaceptada.setText(agenda.getIncidenciaComentario());
        } else {
            // An incidence from the school (isDeCentro) for a student with isAgendaWR can be
            // accepted here. The status view keeps the transparent background set above.
            if (agenda.isDeCentro() && alumno.isAgendaWR()) {
                creadoPor.setTypeface(null, Typeface.BOLD);
                aceptada.setText(R.string.aceptarI);
                aceptada.setOnClickListener(new ComentarIncidenciaClickListener(this, agenda));
            } else {
                aceptada.setText(R.string.pendiente);
                aceptada.setBackgroundColor(context.getResources().getColor(R.color.md_amber_600));
                icon.setColorFilter(ContextCompat.getColor(context, R.color.md_amber_600));
            }
        }
        return convertView;
    }
}
