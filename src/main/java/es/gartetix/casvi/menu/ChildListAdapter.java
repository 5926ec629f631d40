/*
 * Feeds the children ListView with one row per Alumno in the list it was given. Each row is
 * inflated from adapter_hijo or reused, its icon is tinted with the school colour, and it shows
 * the child's name.
 */
package es.gartetix.casvi.menu;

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
import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Alumno;

import java.util.ArrayList;

/**
 * ListAdapter for the children list.
 */
class ChildListAdapter extends BaseAdapter implements ListAdapter {
    private final Context context;
    /**
     * Stored as given, so row positions match the indexes ChildItemClickListener reads from the
     * fragment's list.
     */
    private final ArrayList<Alumno> children;

    public ChildListAdapter(Context context, ArrayList<Alumno> children) {
        this.context = context;
        this.children = children;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // getId returns a String, which is parsed here; a non-numeric id throws
        // NumberFormatException.
        return Long.valueOf(children.get(i).getId());
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View vista = convertView;
        Alumno item = children.get(i);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when the ListView has no recycled view to pass in.
        // attachToRoot is false because the ListView adds the row itself.
        if (vista == null) {
            vista = inflater.inflate(R.layout.adapter_hijo, viewGroup, false);
        }
        //Setting the color for the menu image
        ImageView imagen = vista.findViewById(R.id.imageViewHijo);
        // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // anything else throws IllegalArgumentException and the row is not built.
        imagen.setColorFilter(Color.parseColor(CasviApplication.getInstance().getSchoolColor()));
        //Setting the child name
        TextView nombreHijo = vista.findViewById(R.id.tvNombreHijo);
        nombreHijo.setText(item.getAlumno());

        return vista;
    }
}
