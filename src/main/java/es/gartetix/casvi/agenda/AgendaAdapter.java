package es.gartetix.casvi.agenda;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Incidencia;

import java.util.ArrayList;

/**
 * Rows of the agenda list: date and time, then the entry's text.
 */
class AgendaAdapter extends BaseAdapter {
    final Context context;
    private final ArrayList<Incidencia> agendas;

    AgendaAdapter(Context context, ArrayList<Incidencia> agendas) {
        this.context = context;
        this.agendas = agendas;
    }

    @Override
    public int getCount() {
        return agendas.size();
    }

    @Override
    public Object getItem(int pos) {
        return agendas.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Incidencia agenda = agendas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_agenda, parent, false);
        }
        TextView fecha = (TextView) convertView.findViewById(R.id.tvAgendaFecha);
        fecha.setText(agenda.getFecha() + " " + agenda.getHora());
        TextView texto = (TextView) convertView.findViewById(R.id.tvAgendaTexto);
        texto.setText(Html.fromHtml(agenda.getTexto()));
        return convertView;
    }
}
