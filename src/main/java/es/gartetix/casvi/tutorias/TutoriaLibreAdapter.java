/*
 * Lists one row per Appointment with its time range, plus a status label and colour derived from
 * the accepted flag and the requester id. getView binds one appointment to a recycled or newly
 * inflated row. getItemId returns the appointment id and getItem returns null.
 */
package es.gartetix.casvi.tutorias;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Appointment;

import java.util.ArrayList;

public class TutoriaLibreAdapter extends BaseAdapter implements ListAdapter {
    private final static String TAG = TutoriasAdapter.class.getSimpleName();

    private final ArrayList<Appointment> tutorias;
    private final Context context;

    public TutoriaLibreAdapter(Context context, ArrayList<Appointment> tutorias) {
        this.context = context;
        this.tutorias = tutorias;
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
            convertView = vi.inflate(R.layout.adapter_tutorias_libres, parent, false);
        }

        TextView tvHora = (TextView) convertView.findViewById(R.id.tvTutoHora);
        // The time uses the same five-character cut: "16:00:00" to "17:00:00" shows as
        // "16:00-17:00".
        tvHora.setText(tutoria.getStartTime().substring(0, 5) + "-" + tutoria.getEndTime().substring(0, 5));

        TextView tvEstado = (TextView) convertView.findViewById(R.id.tvTutoEstado);

        // Acceptance wins: an accepted slot shows as accepted in red whatever its requester. Every
        // branch sets both the text and the colour, so a recycled row never keeps another slot's
        // status.
        if (tutoria.isAccepted()) {
            tvEstado.setText(R.string.aceptadaT);
            tvEstado.setTextColor(Color.RED);
        } else {
            // The test is against the four-letter text "null", not a null reference. That text
            // means nobody has asked, shown as free in green; any other id shows as taken in red.
            // getRequesterUserId must not return null or equals throws.
            if (tutoria.getRequesterUserId().equals("null")) {
                tvEstado.setText(R.string.libre);
                tvEstado.setTextColor(Color.parseColor("#009933"));
            } else {
                tvEstado.setText(R.string.ocupada);
                tvEstado.setTextColor(Color.RED);
            }
        }

        return convertView;
    }

}
