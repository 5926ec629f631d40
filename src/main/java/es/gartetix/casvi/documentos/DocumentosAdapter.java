/*
 * Adapter that turns a list of Anuncio into rows showing the title and date, reusing a recycled
 * row view when the ListView offers one. The constructor keeps the caller's list reference, so the
 * row count and contents follow that list.
 */
package es.gartetix.casvi.documentos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Anuncio;

import java.util.ArrayList;

public class DocumentosAdapter extends BaseAdapter implements ListAdapter
{
    private Context context;
    private ArrayList<Anuncio> items;

    public DocumentosAdapter(Context context, ArrayList<Anuncio> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Click handling reads rows from the items list kept by ListDocumentosListener, not
        // through this method.
        return null;
    }

    @Override
    public long getItemId(int pos)
    {
        // The id text is parsed as a long, for example "42" becomes 42, so a non-numeric id throws
        // NumberFormatException.
        return Long.valueOf(items.get(pos).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Anuncio anuncio = items.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = convertView;
        // A null convertView means no row is available for reuse, so a new one is inflated;
        // otherwise the old row's text views are overwritten.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.adapter_documentos_alumno, parent, false);
        }
        TextView titleText = (TextView) rowView.findViewById(R.id.tvTituloDoc);
        titleText.setText( anuncio.getTitulo() );

        TextView dateText = (TextView) rowView.findViewById( R.id.tvFechaDoc);
        dateText.setText( anuncio.getFecha() );

        return rowView;
    }
}
