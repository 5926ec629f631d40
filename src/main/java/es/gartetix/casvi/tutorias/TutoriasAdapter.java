/*
 * Lists upcoming tutorings, one row per Appointment, and lets a row accept its tutoring. Each
 * row's button gets a TutoriaAceptarClickListener that calls aceptarTutoria, which queues a POST
 * whose listeners only log. The status area shows cancelled, accepted, an accept button, or
 * pending, in that order of precedence. TAG is also used by the accept listeners for their log
 * lines.
 */
package es.gartetix.casvi.tutorias;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.Request;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Appointment;
import es.gartetix.casvi.network.RequestManager;

import java.util.ArrayList;

public class TutoriasAdapter extends BaseAdapter implements ListAdapter {
    static final String TAG = "s";
    /**
     * Held by reference, as passed in by ProximasTutoriasListener.
     */
    private ArrayList<Appointment> tutorias;
    private Context context;

    public TutoriasAdapter(Context context, ArrayList<Appointment> tutorias) {
        this.context = context;
        this.tutorias = tutorias;
    }


    /**
     * Queues an AceptarTutoriaRequest for the given id through the shared RequestManager. The rows
     * are not changed afterwards, so the accept button keeps showing until the list is loaded
     * again.
     */
    final void aceptarTutoria(String idTutoria) {
        AceptarTutoriaRequest aRequest = new AceptarTutoriaRequest(this,
                Request.Method.POST,
                "https://intranet.school.example/App_Post.asp?function=consultar",
                new AceptarTutoriaListener(this),
                new AceptarTutoriaErrorListener(this), idTutoria);
        RequestManager.getInstance().addToRequestQueue(aRequest);
    }


    @Override
    public int getCount() {
        return tutorias.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return this.tutorias.get(pos).getAppointmentId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Appointment tutoria = this.tutorias.get(position);
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = vi.inflate(R.layout.adapter_tutorias, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        imageView.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));

        Button aceptarTutoria = (Button) convertView.findViewById(R.id.btnAceptarTutoria);
        aceptarTutoria.setBackground(CasviHelper.createBorderDrawable());
        aceptarTutoria.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        // The button is hidden on every bind so that a recycled row which showed it for another
        // appointment does not keep it; only the acceptance branch below shows it again.
        aceptarTutoria.setVisibility(View.GONE);
        // A new listener is attached on each bind, replacing the one from the row's previous
        // appointment, so a tap always accepts the appointment currently shown.
        aceptarTutoria.setOnClickListener(new TutoriaAceptarClickListener(this, tutoria));

        TextView tvFecha = (TextView) convertView.findViewById(R.id.tvTutoFecha);
        tvFecha.setText(tutoria.getDay());

        TextView tvHora = (TextView) convertView.findViewById(R.id.tvTutoHora);
        // Times are cut to five characters, so "17:00:00" and "17:30:00" show as "17:00-17:30";
        // shorter strings make substring throw.
        tvHora.setText(tutoria.getStartTime().substring(0, 5) + "-" + tutoria.getEndTime().substring(0, 5));

        TextView tvTutor = (TextView) convertView.findViewById(R.id.tvTutoTutor);
        tvTutor.setText(tutoria.getTutor());

        TextView tvComentario = (TextView) convertView.findViewById(R.id.tvTutoComentario);
        tvComentario.setText(tutoria.getComment());

        TextView tvLugar = (TextView) convertView.findViewById(R.id.tvTutoLugar);
        tvLugar.setText(tutoria.getPlace());

        TextView tvEstado = (TextView) convertView.findViewById(R.id.tvTutoEstado);
        // a recycled row may have hidden the status view
        tvEstado.setVisibility(View.VISIBLE);

        // Order matters: a cancelled tutoring shows as cancelled even if it is also marked
        // accepted. The accept button appears only when acceptance is required and the tutoring is
        // neither cancelled nor accepted. In that case the status is INVISIBLE rather than GONE,
        // so it keeps its space in the row.
        if (tutoria.isCancelled()) {
            tvEstado.setText(R.string.cancelada);
        } else if (tutoria.isAccepted()) {
            tvEstado.setText(R.string.aceptadaT);
        } else if (tutoria.isParentAcceptanceRequired()) {
            tvEstado.setVisibility(View.INVISIBLE);
            aceptarTutoria.setVisibility(View.VISIBLE);
        } else {
            tvEstado.setText(R.string.pendienteT);
        }

        return convertView;
    }

}
