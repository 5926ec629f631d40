package es.gartetix.casvi.comunicados;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.CasviApplication;
import es.gartetix.casvi.CasviHelper;
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Comunicado;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Adaptador de Comunicados
 */
public class AnnouncementAdapter extends BaseAdapter implements ListAdapter {
    /**
     * Rows of Comunicado. The icon shows accepted, expired or pending, and accepted takes
     * precedence over expiry.
     */
    private final Context context;
    private final ArrayList<Comunicado> items;

    /**
     * Tried first for the expiry text. dateFormat is the fallback for values without a time part.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * today is fixed when the adapter is built; every row compares against that instant, not the
     * time of binding.
     */
    Calendar calendar = GregorianCalendar.getInstance();
    Date today = calendar.getTime();

    public AnnouncementAdapter(Context context, ArrayList<Comunicado> array) {
        this.context = context;
        this.items = array;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // getMessageId() must hold a decimal number, or Long.valueOf throws NumberFormatException.
        return Long.valueOf(items.get(position).getMessageId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Comunicado comunicadoItem = items.get(position);

        LayoutInflater myLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Rows are recycled, so every view state set below has to be set on every call.
        if (convertView == null) {
            convertView = myLayoutInflater.inflate(R.layout.adapter_comunicados, parent, false);

        }
        final ImageView imagenAvisoTemp = (ImageView) convertView.findViewById(R.id.imageViewComunicado);

        TextView tvAsuntoTemp = (TextView) convertView.findViewById(R.id.tvComuAsunto);
        TextView tvComuCaducaTemp = (TextView) convertView.findViewById(R.id.tvComuCaduca);
        TextView tvComuDe = (TextView) convertView.findViewById(R.id.tvComuDe);
        TextView tvComuAlumno = (TextView) convertView.findViewById(R.id.tvComuAlumno);

        tvAsuntoTemp.setTypeface(null, Typeface.BOLD);
        tvComuDe.setTypeface(null, Typeface.BOLD);

        TextView tvComuEnviadoFecha = (TextView) convertView.findViewById(R.id.tvComuEnviadoFecha);
        TextView tvMensajeCom = (TextView) convertView.findViewById(R.id.tvMensajeCom);

        // The raw expiry text follows the label directly, with no separator added here.
        tvComuCaducaTemp.setText(context.getString(R.string.caducidad) + comunicadoItem.getExpiryDate());
        // The color is reset on each bind because the expired branch turns it gray, and a recycled
        // row would keep that.
        tvComuDe.setTextColor(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        tvComuDe.setText(comunicadoItem.getSender());
        tvAsuntoTemp.setText(comunicadoItem.getSubject());

        ImageView imgAdjunto = (ImageView) convertView.findViewById(R.id.imageViewAdjuntoItem);
        TextView tvNumeroAdjuntos = (TextView) convertView.findViewById(R.id.numeroAdjuntos);

        // Comprueba si tiene adjuntos
        if (comunicadoItem.getAttachmentCount() > 0) {
            imgAdjunto.setVisibility(View.VISIBLE);
            tvNumeroAdjuntos.setVisibility(View.VISIBLE);
            tvNumeroAdjuntos.setText("(" + comunicadoItem.getAttachmentCount() + ")");
        } else {
            imgAdjunto.setVisibility(View.GONE);
            tvNumeroAdjuntos.setVisibility(View.GONE);
        }

        if (comunicadoItem.getMessage() != null) {
            // Line breaks become spaces in the preview; other HTML is rendered by Html.fromHtml.
            String mensaje = comunicadoItem.getMessage().replace("<br />", " ");
            tvMensajeCom.setText(Html.fromHtml(mensaje));
        } else {
            tvMensajeCom.setText("");
        }

        // Worked out per row. When neither format parses, the row has no expiry and is not
        // expired, as in LeerComunicadoFragment.
        Date expiryDate = null;
        try {
            expiryDate = dateTimeFormat.parse(comunicadoItem.getExpiryDate());
        } catch (ParseException e1) {
            try {
                expiryDate = dateFormat.parse(comunicadoItem.getExpiryDate());
            } catch (ParseException e2) {
                Log.i("error caducidad", "no se puede pasar la caducidad");
            }
        }
        tvComuEnviadoFecha.setText(comunicadoItem.getSentDate());

        if (comunicadoItem.isAccepted()) {
            imagenAvisoTemp.setImageResource(R.drawable.cc_acep);
        } else {
            // A difference of zero or less means the expiry is at or before today, so the row
            // counts as expired.
            if (expiryDate != null && (expiryDate.getTime() - today.getTime()) <= 0) {
                imagenAvisoTemp.setImageResource(R.drawable.cc_cad);
                tvComuDe.setTextColor(Color.GRAY);
            } else {

                imagenAvisoTemp.setImageResource(R.drawable.cc_pend);
            }
        }
        // The literal text "null" marks a message with no student; getStudentId() itself must
        // not be null.
        if (!comunicadoItem.getStudentId().equals("null")) {
            Alumno alumno = CasviHelper.findChildById(comunicadoItem.getStudentId());
            if (alumno != null) {
                tvComuAlumno.setVisibility(View.VISIBLE);
                tvComuAlumno.setText(alumno.getAlumno());
            } else {
                tvComuAlumno.setVisibility(View.GONE);
            }

        } else {

            tvComuAlumno.setVisibility(View.GONE);
        }


        return convertView;
    }
}
