/*
 * Shows the schedule documents as a list of titles, one row per Documento in the list given at
 * construction. HorarioSuccessListener fills that list and then builds this adapter over it, and
 * the adapter stores the list directly. Row count and item ids therefore follow that shared list.
 */
package es.gartetix.casvi.horario;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Documento;

import java.util.ArrayList;

public class HorarioAdapter extends BaseAdapter implements ListAdapter {
    private Context context;
    private ArrayList<Documento> documentos;

    public HorarioAdapter(Context context, ArrayList<Documento> documentos) {
        this.context = context;
        this.documentos = documentos;
    }

    @Override
    public int getCount() {
        return this.documentos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The document id string is parsed as a decimal long, so "42" gives 42.
        return Long.valueOf(this.documentos.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Documento documento = this.documentos.get(position);
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused, and only its title is replaced.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_horario, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvTituloDoc)).setText(documento.getTitulo());
        return convertView;
    }
}
