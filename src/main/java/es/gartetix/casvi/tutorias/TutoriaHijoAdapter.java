/*
 * Fills a list view with one row per Document describing a child's tutoring: date, class period,
 * tutor and comment. Each row is either a recycled view or a newly inflated one. getItemId returns
 * the document's id and getItem returns null, so callers read rows by position from the list they
 * passed in.
 */
package es.gartetix.casvi.tutorias;

import android.content.Context;
import android.graphics.Color;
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
import es.gartetix.casvi.model.Document;

import java.util.ArrayList;

public class TutoriaHijoAdapter extends BaseAdapter implements ListAdapter {
    private final static String TAG = TutoriasAdapter.class.getSimpleName();

    /**
     * Held by reference: changes the caller makes to this list show up after notifyDataSetChanged.
     */
    private ArrayList<Document> tutorias;
    private Context context;

    public TutoriaHijoAdapter(Context context, ArrayList<Document> tutorias) {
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
        return this.tutorias.get(pos).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Document tutoria = this.tutorias.get(position);
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A convertView handed back by the list is refilled in place. Every field set below is set
        // on each call, so no value from the row's previous document stays visible.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.adapter_tutoria_hijo, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        // The icon is tinted with the school colour each time a row is bound, so the colour must
        // parse with Color.parseColor.
        imageView.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));

        TextView tvFecha = (TextView) convertView.findViewById(R.id.tvTutoFecha);
        tvFecha.setText(tutoria.getDate());

        // getHour is 1-based. A value of 0, or one above the number of entries in horasClase,
        // throws ArrayIndexOutOfBoundsException.
        TextView tvHora = (TextView) convertView.findViewById(R.id.tvTutoHora);
        // The hour is the class period, looked up in the school day's periods; for example, period 3
        // is the third range.
        tvHora.setText(context.getResources().getStringArray(R.array.horasClase)[tutoria.getHour() - 1]);

        TextView tvTutor = (TextView) convertView.findViewById(R.id.tvTutoTutor);
        tvTutor.setText(tutoria.getTutor());

        TextView tvComentario = (TextView) convertView.findViewById(R.id.tvTutoComentario);
        tvComentario.setText(tutoria.getComment());
        TextView tvLugar = (TextView) convertView.findViewById(R.id.tvTutoLugar);

        return convertView;
    }
}
