package es.gartetix.casvi.libros;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.gartetix.casvi.R;
import es.gartetix.casvi.model.Libro;

import java.util.ArrayList;

/** Rows of lent books: title, author, and the loan and return dates. */
class LibrosAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Libro> books;

    LibrosAdapter(Context context, ArrayList<Libro> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int i) {
        return books.get(i);
    }

    @Override
    public long getItemId(int i) {
        return Long.valueOf(books.get(i).getId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_libro, viewGroup, false);
        }
        Libro libro = books.get(i);
        ((TextView) view.findViewById(R.id.tvTituloLibro)).setText(libro.getTitulo());
        ((TextView) view.findViewById(R.id.tvAutorLibro)).setText(libro.getAutor());
        ((TextView) view.findViewById(R.id.tvFechasLibro)).setText(
                context.getString(R.string.fechasLibro, libro.getFechaPrestamo(), libro.getFechaDevolucion()));
        return view;
    }
}
